/*
 * Holds typed references to a clear icon and an input field inside a ConstraintLayout root, so
 * callers skip repeated lookups. The static bind resolves each child by ID and either returns a
 * filled binding or throws naming the first absent view.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ClearableInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText inputText;

  public ClearableInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull EditText inputText) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearableInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id keeps the last tried ID, so if
    // clear is found but input is not, the message names input.
    missingId: {
      id = R.id.clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new ClearableInputBinding((ConstraintLayout) rootView, clearIcon, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
