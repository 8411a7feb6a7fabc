/*
 * Binds an already inflated underlined button. bind looks up its label and line by id, casts the
 * root to ConstraintLayout and returns them in a binding. If either lookup returns null, bind
 * throws naming that view's id.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class UnderlinedButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView underlinedButtonLabel;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View underlinedButtonLine;

  public UnderlinedButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroTextView underlinedButtonLabel, @NonNull View underlinedButtonLine) {
    this.rootView = rootView;
    this.underlinedButtonLabel = underlinedButtonLabel;
    this.underlinedButtonLine = underlinedButtonLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlinedButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.underlinedButtonLabel;
      BelsaroTextView underlinedButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (underlinedButtonLabel == null) {
        break missingId;
      }

      id = R.id.underlinedButtonLine;
      View underlinedButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (underlinedButtonLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UnderlinedButtonBinding((ConstraintLayout) rootView, underlinedButtonLabel,
          underlinedButtonLine);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
