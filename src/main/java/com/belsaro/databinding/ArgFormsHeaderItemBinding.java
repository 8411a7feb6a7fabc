/*
 * Holds typed references to the three views of a form header item: an icon, a title and a
 * description. bind looks them up by id in that order under the given root and passes them to the
 * constructor. The first one not found ends the lookups and raises a NullPointerException naming
 * it. getRoot returns the ConstraintLayout root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import com.belsaro.ui.components.BelsaroTextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ArgFormsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final BelsaroTextView formTitleTextView;

  @NonNull
  public final BelsaroTextView formDescriptionTextView;

  public ArgFormsHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull BelsaroTextView formTitleTextView, @NonNull BelsaroTextView formDescriptionTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.formTitleTextView = formTitleTextView;
    this.formDescriptionTextView = formDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the item's root view. It is cast to ConstraintLayout once all three
   * children are found, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ArgFormsHeaderItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception below can name the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.formTitleTextView;
      BelsaroTextView formTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (formTitleTextView == null) {
        break missingId;
      }

      id = R.id.formDescriptionTextView;
      BelsaroTextView formDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (formDescriptionTextView == null) {
        break missingId;
      }

      return new ArgFormsHeaderItemBinding((ConstraintLayout) rootView, iconImageView, formTitleTextView, formDescriptionTextView);
    }
    // Reached only through a break out of the labelled block.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
