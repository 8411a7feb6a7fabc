/*
 * Holds the big button's icon, spinner and text under a ConstraintLayout root. bind looks the
 * three children up by id in that order and throws NullPointerException naming the first one it
 * cannot find. The public constructor lets callers skip bind and pass views they already hold,
 * with no checks.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds the views of the big button layout (arg_big_button): its text, icon and spinner.
 */
public final class BelsaroBigButtonBinding implements ViewBinding {
  /**
   * Public, unlike most bindings here, so callers can read the root directly as a
   * ConstraintLayout; getRoot returns the same object typed only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigButtonIcon;

  @NonNull
  public final ProgressBar bigButtonSpinner;

  @NonNull
  public final BelsaroTextView bigButtonText;

  /**
   * Does no lookup or null checks; a caller using it directly must pass children that belong to
   * rootView.
   */
  public BelsaroBigButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bigButtonIcon, @NonNull ProgressBar bigButtonSpinner,
      @NonNull BelsaroTextView bigButtonText) {
    this.rootView = rootView;
    this.bigButtonIcon = bigButtonIcon;
    this.bigButtonSpinner = bigButtonSpinner;
    this.bigButtonText = bigButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BelsaroBigButtonBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way. For example, if the spinner is missing, the text
    // lookup never runs and the message names bigButtonSpinner.
    int id;
    missingId: {
      id = R.id.bigButtonIcon;
      ImageView bigButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigButtonIcon == null) {
        break missingId;
      }

      id = R.id.bigButtonSpinner;
      ProgressBar bigButtonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bigButtonSpinner == null) {
        break missingId;
      }

      id = R.id.bigButtonText;
      BelsaroTextView bigButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bigButtonText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here.
      return new BelsaroBigButtonBinding((ConstraintLayout) rootView, bigButtonIcon,
          bigButtonSpinner, bigButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
