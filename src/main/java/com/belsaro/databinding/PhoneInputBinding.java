/*
 * Binds a phone-number input laid out in a ConstraintLayout: a floating hint, the text field, and
 * a locale button showing an icon and a phone code. bind checks seven child IDs in order and
 * returns a binding only when all are present. The first missing one ends the search, and its
 * resource name goes into a NullPointerException.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView floatingHint;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ConstraintLayout localeButton;

  @NonNull
  public final ShapeableImageView localeIcon;

  @NonNull
  public final BelsaroTextView localePhoneCode;

  /**
   * Each argument is stored as given; the constructor does no lookups, so callers using it
   * directly must match the views to the layout themselves.
   */
  public PhoneInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroTextView floatingHint, @NonNull EditText inputText,
      @NonNull ConstraintLayout localeButton, @NonNull ShapeableImageView localeIcon,
      @NonNull BelsaroTextView localePhoneCode) {
    this.rootView = rootView;
    this.floatingHint = floatingHint;
    this.inputText = inputText;
    this.localeButton = localeButton;
    this.localeIcon = localeIcon;
    this.localePhoneCode = localePhoneCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The country code container and, further down, the guideline are looked up so that bind
      // fails when either is absent from the layout.
      id = R.id.countryCodeContainer;
      LinearLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      // The field floatingHint comes from the floatingInputHint ID, so the field name and layout
      // ID differ.
      id = R.id.floatingInputHint;
      BelsaroTextView floatingHint = ViewBindings.findChildViewById(rootView, id);
      if (floatingHint == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.localeButton;
      ConstraintLayout localeButton = ViewBindings.findChildViewById(rootView, id);
      if (localeButton == null) {
        break missingId;
      }

      id = R.id.localeIcon;
      ShapeableImageView localeIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeIcon == null) {
        break missingId;
      }

      id = R.id.localePhoneCode;
      BelsaroTextView localePhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (localePhoneCode == null) {
        break missingId;
      }

      // Five of the seven found views reach the constructor, along with the root cast to
      // ConstraintLayout.
      return new PhoneInputBinding((ConstraintLayout) rootView, floatingHint, inputText,
          localeButton, localeIcon, localePhoneCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
