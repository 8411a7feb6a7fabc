/*
 * Holds the floating hint input's root and its four children: hint, placeholder, text field and
 * reveal-password button. It neither inflates nor looks views up; the public constructor stores
 * whatever it is given.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds the views of the floating hint input layout (arg_floating_hint_edit_text).
 * BelsaroFloatingHintEditText looks the children up itself and passes them in.
 */
public final class FloatingHintEditTextBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot typed only as View; through this field, callers get the
   * ConstraintLayout type without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView floatingInputHint;

  @NonNull
  public final BelsaroTextView inputPlaceholder;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView revealPasswordButton;

  /**
   * Performs no null or ownership checks; every argument must already have been found under
   * rootView, or the fields will refer to views outside this layout.
   */
  public FloatingHintEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroTextView floatingInputHint, @NonNull BelsaroTextView inputPlaceholder,
      @NonNull EditText inputText, @NonNull ImageView revealPasswordButton) {
    this.rootView = rootView;
    this.floatingInputHint = floatingInputHint;
    this.inputPlaceholder = inputPlaceholder;
    this.inputText = inputText;
    this.revealPasswordButton = revealPasswordButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
