/*
 * Holds references to the form success screen's root and three views, passed in through the
 * constructor; nothing here inflates a layout or looks views up.
 */
package com.belsaro.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_form_success. The done button is also the footer button, the success title
 * also the title text.
 */
public final class ArgFragmentFormSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BelsaroButton connectMoreAccountsButton;

  @NonNull
  public final BelsaroButton doneButton;

  @NonNull
  public final BelsaroButton footerButton;

  @NonNull
  public final BelsaroTextView successTitleTextView;

  @NonNull
  public final BelsaroTextView titleText;

  /**
   * Three view arguments fill five fields; connectMoreAccountsButton is the only view without a
   * second name, while footerButton and titleText are the same objects as doneButton and
   * successTitleTextView.
   */
  public ArgFragmentFormSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BelsaroButton connectMoreAccountsButton, @NonNull BelsaroButton doneButton,
      @NonNull BelsaroTextView successTitleTextView) {
    this.rootView = rootView;
    this.connectMoreAccountsButton = connectMoreAccountsButton;
    this.doneButton = doneButton;
    this.footerButton = doneButton;
    this.successTitleTextView = successTitleTextView;
    this.titleText = successTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
