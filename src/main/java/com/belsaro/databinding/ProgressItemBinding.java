/*
 * Holds a progress row's ConstraintLayout root, icon, progress bar and two texts, all passed to
 * the constructor; this class looks nothing up.
 */
package com.belsaro.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BelsaroTextView primaryText;

  @NonNull
  public final BelsaroTextView secondaryText;

  /**
   * primaryText comes before secondaryText; both are BelsaroTextView, so swapping them still
   * compiles.
   */
  public ProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progressBar,
      @NonNull BelsaroTextView primaryText, @NonNull BelsaroTextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the root typed as ConstraintLayout, unlike the View return type of several other
   * bindings.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
