package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;

/**
 * The employment-history intro under its older field names, as UiStateBinder reads it: c is the
 * action button, d the subtitle and e the title.
 */
public final class FragmentEmploymentHistoryIntroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BelsaroButton c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  public FragmentEmploymentHistoryIntroBinding(@NonNull View rootView, @NonNull BelsaroButton c,
      @NonNull View d, @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
