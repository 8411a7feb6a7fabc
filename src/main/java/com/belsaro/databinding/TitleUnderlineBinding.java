/*
 * Binds a title text and an underline view inside a ConstraintLayout root; bind finds both by ID
 * and throws with the missing ID's resource name if either is absent.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class TitleUnderlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView title;

  /**
   * Typed as plain View, so a view of any class under the underline ID satisfies bind.
   */
  @NonNull
  public final View underline;

  public TitleUnderlineBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroTextView title,
      @NonNull View underline) {
    this.rootView = rootView;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleUnderlineBinding bind(@NonNull View rootView) {
    int id;
    // Title is tried first, so when both are missing the error names title.
    missingId: {
      id = R.id.title;
      BelsaroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a ConstraintLayout root view.
      return new TitleUnderlineBinding((ConstraintLayout) rootView, title, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
