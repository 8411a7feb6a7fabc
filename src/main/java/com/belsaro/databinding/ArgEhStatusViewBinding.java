/*
 * Holds typed references to the four views of the employment history panel. This class has no
 * inflate method, so the caller must already hold the view, for example one it inflated itself.
 * bind finds the children by id and the constructor stores them, with the root kept private behind
 * getRoot.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_eh_status_view: the employment history panel with the item's logo and name and the
 * hire and termination dates.
 */
public final class ArgEhStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BelsaroLinkItemLogo logoView;

  @NonNull
  public final BelsaroTextView startDateLabel;

  @NonNull
  public final BelsaroTextView terminationDateLabel;

  @NonNull
  public final BelsaroTextView titleLabel;

  public ArgEhStatusViewBinding(@NonNull LinearLayout rootView, @NonNull BelsaroLinkItemLogo logoView, @NonNull BelsaroTextView startDateLabel, @NonNull BelsaroTextView terminationDateLabel, @NonNull BelsaroTextView titleLabel) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.startDateLabel = startDateLabel;
    this.terminationDateLabel = terminationDateLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgEhStatusViewBinding bind(@NonNull View rootView) {
    // The lookups are nested ifs rather than a labelled block. Each success sets the next id
    // first, so when the chain falls through, id names the first view that was null.
    int id;
    id = R.id.logoView;
    BelsaroLinkItemLogo logoView = ViewBindings.findChildViewById(rootView, id);
    if (logoView != null) {
      id = R.id.startDateLabel;
      BelsaroTextView startDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateLabel != null) {
        id = R.id.terminationDateLabel;
        BelsaroTextView terminationDateLabel = ViewBindings.findChildViewById(rootView, id);
        if (terminationDateLabel != null) {
          id = R.id.titleLabel;
          BelsaroTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
          if (titleLabel != null) {
            // The root must be a LinearLayout; a root of any other type throws ClassCastException
            // rather than the missing-view exception.
            return new ArgEhStatusViewBinding((LinearLayout) rootView, logoView, startDateLabel, terminationDateLabel, titleLabel);
          }
        }
      }
    }
    // Reached whenever any of the four lookups returns null, with the message naming that view's
    // resource.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
