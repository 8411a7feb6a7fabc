package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header part of NavigationScreenBinding; no code reads views inside it, so it holds only its
 * root.
 */
public final class HeaderContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HeaderContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContentBinding bind(@NonNull View rootView) {
    return new HeaderContentBinding(rootView);
  }
}
