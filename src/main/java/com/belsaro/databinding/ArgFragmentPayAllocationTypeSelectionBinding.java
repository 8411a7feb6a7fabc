/*
 * Builds a typed view holder for the screen choosing between a dollar amount and a percentage
 * allocation. Either inflate the layout through one of the inflate overloads, which finish by
 * calling bind, or call bind on an already inflated view. bind looks up seven ids in turn and
 * throws naming the first missing one. The constructor is private, so every instance has passed
 * those checks.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_pay_allocation_type_selection: the choice between a dollar amount and a percentage allocation.
 */
public final class ArgFragmentPayAllocationTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroNavigationBar headerView;

  /**
   * logo and linkItemLogo share a type but are separate views, found under different ids.
   */
  @NonNull
  public final BelsaroLinkItemLogo logo;

  @NonNull
  public final BelsaroLinkItemLogo linkItemLogo;

  @NonNull
  public final BelsaroTextView titleLabel;

  @NonNull
  public final BelsaroButton amountAllocationButton;

  @NonNull
  public final BelsaroButton percentageAllocationButton;

  @NonNull
  public final ComposeView warningAlertComposeView;

  /**
   * Private: instances are created only by bind, after every view has been found.
   */
  private ArgFragmentPayAllocationTypeSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroNavigationBar headerView, @NonNull BelsaroLinkItemLogo logo, @NonNull BelsaroLinkItemLogo linkItemLogo, @NonNull BelsaroTextView titleLabel, @NonNull BelsaroButton amountAllocationButton, @NonNull BelsaroButton percentageAllocationButton, @NonNull ComposeView warningAlertComposeView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.logo = logo;
    this.linkItemLogo = linkItemLogo;
    this.titleLabel = titleLabel;
    this.amountAllocationButton = amountAllocationButton;
    this.percentageAllocationButton = percentageAllocationButton;
    this.warningAlertComposeView = warningAlertComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentPayAllocationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgFragmentPayAllocationTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params for the root, but
    // the root stays detached so it is added explicitly below.
    View root = inflater.inflate(R.layout.arg_fragment_pay_allocation_type_selection, parent, false);
    if (attachToParent) {
      // Adds the root only on request; this call needs parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a missing id throws after the
    // view may already be in the parent.
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentPayAllocationTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still naming the missing view. Falling through to the
    // return means all seven were found.
    missingId: {
      id = R.id.headerView;
      BelsaroNavigationBar headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.logo;
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.linkItemLogo;
      BelsaroLinkItemLogo linkItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (linkItemLogo == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      BelsaroTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.amountAllocationButton;
      BelsaroButton amountAllocationButton = ViewBindings.findChildViewById(rootView, id);
      if (amountAllocationButton == null) {
        break missingId;
      }

      id = R.id.percentageAllocationButton;
      BelsaroButton percentageAllocationButton = ViewBindings.findChildViewById(rootView, id);
      if (percentageAllocationButton == null) {
        break missingId;
      }

      id = R.id.warningAlertComposeView;
      ComposeView warningAlertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (warningAlertComposeView == null) {
        break missingId;
      }

      return new ArgFragmentPayAllocationTypeSelectionBinding((ConstraintLayout) rootView, headerView, logo, linkItemLogo, titleLabel, amountAllocationButton, percentageAllocationButton, warningAlertComposeView);
    }
    // This String shares the label's name without clashing, because Java keeps labels in a
    // separate namespace. getResourceName gives the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
