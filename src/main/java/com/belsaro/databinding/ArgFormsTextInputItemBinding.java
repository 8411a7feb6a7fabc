/*
 * Wraps a form text input item made of a floating-hint edit text and a help text view. bind finds
 * both by id under the given root, edit text first, and the constructor stores them with the root.
 * A missing view ends the lookups with a NullPointerException naming its id.
 */
package com.belsaro.databinding;

import android.view.View;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import com.belsaro.ui.components.BelsaroTextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ArgFormsTextInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroFloatingHintEditText hintEditText;

  @NonNull
  public final BelsaroTextView helpText;

  public ArgFormsTextInputItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroFloatingHintEditText hintEditText, @NonNull BelsaroTextView helpText) {
    this.rootView = rootView;
    this.hintEditText = hintEditText;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFormsTextInputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is looked up first, so when both views are missing the message names
      // hintEditText.
      id = R.id.hintEditText;
      BelsaroFloatingHintEditText hintEditText = ViewBindings.findChildViewById(rootView, id);
      if (hintEditText == null) {
        break missingId;
      }

      id = R.id.helpText;
      BelsaroTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type; any other root throws
      // ClassCastException.
      return new ArgFormsTextInputItemBinding((ConstraintLayout) rootView, hintEditText, helpText);
    }
    // id still holds the failed lookup's id here, because each lookup sets it before searching.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
