/*
 * Gives the error details screen typed access to its root and five child views. bind finds each
 * child by id in a fixed order through nested checks. It builds the binding only when all five are
 * present; otherwise it throws, naming the first one missing. The public constructor stores
 * whatever views it is given without looking anything up.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_error_details: the navigation bar, the box with the error details, the
 * copy-to-clipboard button and the badge (blocking overlay and label) shown once they are copied.
 */
public final class ArgFragmentErrorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeBlocking;

  @NonNull
  public final BelsaroTextView copiedToClipboard;

  @NonNull
  public final BelsaroButton copyToClipboardButton;

  @NonNull
  public final BelsaroTextView detailsBox;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  public ArgFragmentErrorDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout badgeBlocking, @NonNull BelsaroTextView copiedToClipboard, @NonNull BelsaroButton copyToClipboardButton, @NonNull BelsaroTextView detailsBox, @NonNull BelsaroNavigationBar navigationBar) {
    this.rootView = rootView;
    this.badgeBlocking = badgeBlocking;
    this.copiedToClipboard = copiedToClipboard;
    this.copyToClipboardButton = copyToClipboardButton;
    this.detailsBox = detailsBox;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentErrorDetailsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any failed check it still names the view that
    // was not found.
    int id;
    id = R.id.badgeBlocking;
    FrameLayout badgeBlocking = ViewBindings.findChildViewById(rootView, id);
    // Each non-null result opens the next lookup; any null drops out of every enclosing if and
    // reaches the throw below.
    if (badgeBlocking != null) {
      id = R.id.copiedToClipboard;
      BelsaroTextView copiedToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (copiedToClipboard != null) {
        id = R.id.copyToClipboardButton;
        BelsaroButton copyToClipboardButton = ViewBindings.findChildViewById(rootView, id);
        if (copyToClipboardButton != null) {
          id = R.id.detailsBox;
          BelsaroTextView detailsBox = ViewBindings.findChildViewById(rootView, id);
          if (detailsBox != null) {
            id = R.id.navigationBar;
            BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar != null) {
              // The root is cast without a type check first, so a root that is not a
              // ConstraintLayout throws ClassCastException here, after all five lookups have
              // succeeded.
              return new ArgFragmentErrorDetailsBinding((ConstraintLayout) rootView, badgeBlocking, copiedToClipboard, copyToClipboardButton, detailsBox, navigationBar);
            }
          }
        }
      }
    }
    // e.g. with badgeBlocking present but copiedToClipboard absent, control leaves at the second
    // if and the message names R.id.copiedToClipboard.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
