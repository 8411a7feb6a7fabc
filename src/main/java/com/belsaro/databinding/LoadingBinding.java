/*
 * Holds a loading layout's LinearLayout root, icon and progress bar, all passed to the
 * constructor; this class looks nothing up. getRoot returns the root as View.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as rootView, widened to View.
    return rootView;
  }
}
