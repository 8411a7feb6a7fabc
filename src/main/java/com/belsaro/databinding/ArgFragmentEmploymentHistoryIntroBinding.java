/*
 * Holds typed references to the employment history intro screen's root, navigation bar, primary
 * button, title and subtitle, all supplied through the public constructor; this class itself does
 * no lookup or inflation.
 */
package com.belsaro.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_employment_history_intro; EmploymentHistoryIntroBinder looks the views up.
 */
public final class ArgFragmentEmploymentHistoryIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroButton primaryButton;

  @NonNull
  public final BelsaroTextView subtitle;

  @NonNull
  public final BelsaroTextView title;

  /**
   * Stores the arguments as given; the NonNull annotations state the expectation, but nothing here
   * checks it.
   */
  public ArgFragmentEmploymentHistoryIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroButton primaryButton,
      @NonNull BelsaroTextView subtitle, @NonNull BelsaroTextView title) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.primaryButton = primaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
