/*
 * Gives the link success screen typed fields for its two buttons and two text views. bind checks
 * each id in nested ifs, in the order connectMoreAccountsButton, doneButton,
 * successSubtitleTextView, successTitleTextView. It builds the binding only when all four are
 * found; otherwise it throws naming the first absent one.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_link_item_success: the done and connect-more-accounts buttons and the
 * success title and subtitle.
 */
public final class ArgFragmentLinkItemSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the framework Button, so the lookup accepts any Button subclass under this id.
   */
  @NonNull
  public final Button connectMoreAccountsButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final BelsaroTextView successSubtitleTextView;

  @NonNull
  public final BelsaroTextView successTitleTextView;

  public ArgFragmentLinkItemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button connectMoreAccountsButton, @NonNull Button doneButton, @NonNull BelsaroTextView successSubtitleTextView, @NonNull BelsaroTextView successTitleTextView) {
    this.rootView = rootView;
    this.connectMoreAccountsButton = connectMoreAccountsButton;
    this.doneButton = doneButton;
    this.successSubtitleTextView = successSubtitleTextView;
    this.successTitleTextView = successTitleTextView;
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
  public static ArgFragmentLinkItemSuccessBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so the throw at the end can name the id whose check failed.
    int id;
    id = R.id.connectMoreAccountsButton;
    Button connectMoreAccountsButton = ViewBindings.findChildViewById(rootView, id);
    if (connectMoreAccountsButton != null) {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton != null) {
        id = R.id.successSubtitleTextView;
        BelsaroTextView successSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (successSubtitleTextView != null) {
          id = R.id.successTitleTextView;
          BelsaroTextView successTitleTextView = ViewBindings.findChildViewById(rootView, id);
          if (successTitleTextView != null) {
            // The cast needs the given root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ArgFragmentLinkItemSuccessBinding((ConstraintLayout) rootView, connectMoreAccountsButton, doneButton, successSubtitleTextView, successTitleTextView);
          }
        }
      }
    }
    // Reached by falling out of any failed nested check, with id naming the view that was not
    // found.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
