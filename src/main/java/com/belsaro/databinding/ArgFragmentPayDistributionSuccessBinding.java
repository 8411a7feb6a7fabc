/*
 * Holds typed references to the eleven child views of the pay distribution result layout, under a
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child by id with ViewBindings.findChildViewById and hands them to the private
 * constructor, so every instance comes through bind. If a child is absent, bind throws
 * NullPointerException naming the resource of the first id it could not find.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_pay_distribution_success: the pay distribution outcome, full or partial, with the done and return-to-search buttons.
 */
public final class ArgFragmentPayDistributionSuccessBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it, and it is what callers
   * attach or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroNavigationBar closeButton;

  @NonNull
  public final BelsaroLinkItemLogo logo;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final BelsaroTextView successTitleTextView;

  @NonNull
  public final BelsaroTextView successSubtitleTextView;

  /**
   * Container for the partial outcome labels below it; held only as a LinearLayout, so its
   * children are reached through their own fields.
   */
  @NonNull
  public final LinearLayout partialSuccessBoxes;

  @NonNull
  public final BelsaroTextView partialSuccessLabel;

  @NonNull
  public final BelsaroTextView partialFailureLabel;

  @NonNull
  public final BelsaroTextView partialLinkLabel;

  @NonNull
  public final BelsaroButton connectMoreAccountsButton;

  @NonNull
  public final BelsaroButton doneButton;

  /**
   * Private, with no null checks of its own; bind guarantees that each argument was found before
   * calling it.
   */
  private ArgFragmentPayDistributionSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroNavigationBar closeButton, @NonNull BelsaroLinkItemLogo logo, @NonNull ImageView successImage, @NonNull BelsaroTextView successTitleTextView, @NonNull BelsaroTextView successSubtitleTextView, @NonNull LinearLayout partialSuccessBoxes, @NonNull BelsaroTextView partialSuccessLabel, @NonNull BelsaroTextView partialFailureLabel, @NonNull BelsaroTextView partialLinkLabel, @NonNull BelsaroButton connectMoreAccountsButton, @NonNull BelsaroButton doneButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logo = logo;
    this.successImage = successImage;
    this.successTitleTextView = successTitleTextView;
    this.successSubtitleTextView = successSubtitleTextView;
    this.partialSuccessBoxes = partialSuccessBoxes;
    this.partialSuccessLabel = partialSuccessLabel;
    this.partialFailureLabel = partialFailureLabel;
    this.partialLinkLabel = partialLinkLabel;
    this.connectMoreAccountsButton = connectMoreAccountsButton;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root gets no LayoutParams from a parent and its own
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ArgFragmentPayDistributionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgFragmentPayDistributionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards; the parent is still passed
    // so LayoutInflater can build LayoutParams for the root. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.arg_fragment_pay_distribution_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the returned binding covers the same root that now sits in the
    // parent.
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentPayDistributionSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that came
    // back null.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below. For
    // example, if logo is missing, the lookups after it never run and id still equals R.id.logo.
    missingId: {
      id = R.id.closeButton;
      BelsaroNavigationBar closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.successTitleTextView;
      BelsaroTextView successTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTextView == null) {
        break missingId;
      }

      id = R.id.successSubtitleTextView;
      BelsaroTextView successSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (successSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.partialSuccessBoxes;
      LinearLayout partialSuccessBoxes = ViewBindings.findChildViewById(rootView, id);
      if (partialSuccessBoxes == null) {
        break missingId;
      }

      id = R.id.partialSuccessLabel;
      BelsaroTextView partialSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (partialSuccessLabel == null) {
        break missingId;
      }

      id = R.id.partialFailureLabel;
      BelsaroTextView partialFailureLabel = ViewBindings.findChildViewById(rootView, id);
      if (partialFailureLabel == null) {
        break missingId;
      }

      id = R.id.partialLinkLabel;
      BelsaroTextView partialLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (partialLinkLabel == null) {
        break missingId;
      }

      id = R.id.connectMoreAccountsButton;
      BelsaroButton connectMoreAccountsButton = ViewBindings.findChildViewById(rootView, id);
      if (connectMoreAccountsButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      BelsaroButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with any other root type would fail here with
      // ClassCastException rather than with the missing-view message.
      return new ArgFragmentPayDistributionSuccessBinding((ConstraintLayout) rootView, closeButton, logo, successImage, successTitleTextView, successSubtitleTextView, partialSuccessBoxes, partialSuccessLabel, partialFailureLabel, partialLinkLabel, connectMoreAccountsButton, doneButton);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message shows
    // the id's name, for example ending in id/doneButton, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
