/*
 * Holds typed references to the views of one file field row in the forms screens: a divider, an
 * icon, a title, a subtitle and a count. bind looks each child up by id in a fixed order, hands
 * the five views to the constructor, and throws when one is missing. getRoot returns the
 * ConstraintLayout the row was bound from.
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

public final class ArgFormsFileFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class at that id passes the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BelsaroTextView titleText;

  @NonNull
  public final BelsaroTextView fileFieldSubtitleView;

  @NonNull
  public final BelsaroTextView countText;

  public ArgFormsFileFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull BelsaroTextView titleText, @NonNull BelsaroTextView fileFieldSubtitleView, @NonNull BelsaroTextView countText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.fileFieldSubtitleView = fileFieldSubtitleView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be the row's root, since the lookups search its descendants by id; the
   * first lookup that returns null skips the rest.
   */
  @NonNull
  public static ArgFormsFileFieldBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      BelsaroTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fileFieldSubtitleView;
      BelsaroTextView fileFieldSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (fileFieldSubtitleView == null) {
        break missingId;
      }

      id = R.id.countText;
      BelsaroTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another type throws ClassCastException
      // here.
      return new ArgFormsFileFieldBinding((ConstraintLayout) rootView, dividerView, iconImage, titleText, fileFieldSubtitleView, countText);
    }
    // Only a break reaches this line; the message carries the resource name of the missing id, for
    // example countText when the count view is absent.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
