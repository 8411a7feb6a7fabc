/*
 * Holds the views of the screen that confirms an entire-paycheck allocation to a bank account or
 * card. The inflate overloads create the layout and pass its root to bind. bind looks up nineteen
 * child views in a fixed order inside a labeled block, and builds the binding only when every one
 * is present. Because the constructor is private, a binding always holds a reference for each
 * field, including the three loading dots, the overlay and the Compose host. All fields are final,
 * so a binding is tied to one inflated tree.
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
import com.google.android.material.chip.Chip;

/**
 * Binds arg_fragment_pay_distribution_entire_alloc: the entire-paycheck confirmation for a bank account or a card, with its verifying progress.
 */
public final class ArgFragmentPayDistributionEntireAllocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  /**
   * innerLayout, avatarStack, contentBox and topCard are all ConstraintLayouts; only the id each
   * was found under tells them apart.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ConstraintLayout avatarStack;

  @NonNull
  public final BelsaroLinkItemLogo logo;

  /**
   * Chip is the Material Components class, so the view under this id must be a Chip or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chip verifyingChip;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final ConstraintLayout topCard;

  /**
   * overlay and the loading dots are plain View fields, so bind checks only that a view with each
   * id exists, not its class.
   */
  @NonNull
  public final View overlay;

  /**
   * The three dots are separate fields found by separate ids, so a layout missing any one dot id
   * fails bind.
   */
  @NonNull
  public final View loadingDot1;

  @NonNull
  public final View loadingDot2;

  @NonNull
  public final View loadingDot3;

  /**
   * A plain View looked up separately from entirePaycheckEditableBox, so either one can be the
   * view that is missing.
   */
  @NonNull
  public final View entirePaycheckEditableBoxBackground;

  @NonNull
  public final ConstraintLayout entirePaycheckEditableBox;

  @NonNull
  public final BelsaroTextView detailText;

  @NonNull
  public final BelsaroTextView statusText;

  @NonNull
  public final BelsaroButton changeSettingsButton;

  @NonNull
  public final BelsaroButton secondaryButton;

  @NonNull
  public final BelsaroButton tertiaryButton;

  @NonNull
  public final ComposeView composeView;

  /**
   * Private, and bind is its only caller. bind passes the views in the same order as these
   * parameters, so adding a view means changing both.
   */
  private ArgFragmentPayDistributionEntireAllocBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroNavigationBar navigationBar, @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout avatarStack, @NonNull BelsaroLinkItemLogo logo, @NonNull Chip verifyingChip, @NonNull ConstraintLayout contentBox, @NonNull ConstraintLayout topCard, @NonNull View overlay, @NonNull View loadingDot1, @NonNull View loadingDot2, @NonNull View loadingDot3, @NonNull View entirePaycheckEditableBoxBackground, @NonNull ConstraintLayout entirePaycheckEditableBox, @NonNull BelsaroTextView detailText, @NonNull BelsaroTextView statusText, @NonNull BelsaroButton changeSettingsButton, @NonNull BelsaroButton secondaryButton, @NonNull BelsaroButton tertiaryButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.innerLayout = innerLayout;
    this.avatarStack = avatarStack;
    this.logo = logo;
    this.verifyingChip = verifyingChip;
    this.contentBox = contentBox;
    this.topCard = topCard;
    this.overlay = overlay;
    this.loadingDot1 = loadingDot1;
    this.loadingDot2 = loadingDot2;
    this.loadingDot3 = loadingDot3;
    this.entirePaycheckEditableBoxBackground = entirePaycheckEditableBoxBackground;
    this.entirePaycheckEditableBox = entirePaycheckEditableBox;
    this.detailText = detailText;
    this.statusText = statusText;
    this.changeSettingsButton = changeSettingsButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentPayDistributionEntireAllocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgFragmentPayDistributionEntireAllocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes the root's layout params here;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.arg_fragment_pay_distribution_entire_alloc, parent, false);
    if (attachToParent) {
      // Attaches only on request; a true flag requires a non-null parent for this call.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws while the root may already be in
    // the parent.
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentPayDistributionEntireAllocBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id set to that view's id. For example, if only
    // tertiaryButton is absent, the first seventeen lookups succeed and the message names
    // R.id.tertiaryButton.
    missingId: {
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.avatarStack;
      ConstraintLayout avatarStack = ViewBindings.findChildViewById(rootView, id);
      if (avatarStack == null) {
        break missingId;
      }

      id = R.id.logo;
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.verifyingChip;
      Chip verifyingChip = ViewBindings.findChildViewById(rootView, id);
      if (verifyingChip == null) {
        break missingId;
      }

      id = R.id.contentBox;
      ConstraintLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.topCard;
      ConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.loadingDot1;
      View loadingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot1 == null) {
        break missingId;
      }

      id = R.id.loadingDot2;
      View loadingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot2 == null) {
        break missingId;
      }

      id = R.id.loadingDot3;
      View loadingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot3 == null) {
        break missingId;
      }

      id = R.id.entirePaycheckEditableBoxBackground;
      View entirePaycheckEditableBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (entirePaycheckEditableBoxBackground == null) {
        break missingId;
      }

      id = R.id.entirePaycheckEditableBox;
      ConstraintLayout entirePaycheckEditableBox = ViewBindings.findChildViewById(rootView, id);
      if (entirePaycheckEditableBox == null) {
        break missingId;
      }

      id = R.id.detailText;
      BelsaroTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.statusText;
      BelsaroTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.changeSettingsButton;
      BelsaroButton changeSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSettingsButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      BelsaroButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      BelsaroButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order must match the constructor's
      // parameters exactly, since several neighbours share a type and a swap would still compile.
      return new ArgFragmentPayDistributionEntireAllocBinding((ConstraintLayout) rootView, navigationBar, innerLayout, avatarStack, logo, verifyingChip, contentBox, topCard, overlay, loadingDot1, loadingDot2, loadingDot3, entirePaycheckEditableBoxBackground, entirePaycheckEditableBox, detailText, statusText, changeSettingsButton, secondaryButton, tertiaryButton, composeView);
    }
    // Only reached by a break. The local String may reuse the label's name because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
