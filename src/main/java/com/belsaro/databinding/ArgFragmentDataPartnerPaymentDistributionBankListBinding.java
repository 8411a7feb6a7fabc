/*
 * Ties the payment distribution layout to typed view references, either by inflating the layout
 * itself or by binding an already inflated root. Both inflate overloads end in bind. bind takes
 * the root as bankSplitConstraintLayout and then finds the thirteen child views one by one,
 * stopping at the first that is missing. The instance holds no state beyond these references. Its
 * constructor is private and called only from bind, so bind is the sole way to build one.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_data_partner_payment_distribution_bank_list: the pay distribution edit screen, with its bank and card list, the allocation type button, the info and error texts, the confirm and reset buttons and the compose view of its sheets.
 */
public final class ArgFragmentDataPartnerPaymentDistributionBankListBinding implements ViewBinding {
  /**
   * Once bind has run this is the same object as bankSplitConstraintLayout, since both come from
   * the one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bankSplitConstraintLayout;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout scrollViewConstraintPD;

  @NonNull
  public final BelsaroLinkItemLogo clientLogo;

  @NonNull
  public final BelsaroLinkItemLogo linkItemLogo;

  @NonNull
  public final BelsaroTextView titleLabel;

  @NonNull
  public final BelsaroButton allocationTypeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BelsaroTextView textInfo;

  @NonNull
  public final BelsaroTextView errorText;

  @NonNull
  public final BelsaroButton confirmButton;

  @NonNull
  public final BelsaroButton secondaryButton;

  @NonNull
  public final ComposeView composeView;

  /**
   * Private, so callers must go through inflate or bind, which only pass views they actually
   * located.
   */
  private ArgFragmentDataPartnerPaymentDistributionBankListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bankSplitConstraintLayout, @NonNull BelsaroNavigationBar navigationBar, @NonNull NestedScrollView scrollContainer, @NonNull ConstraintLayout scrollViewConstraintPD, @NonNull BelsaroLinkItemLogo clientLogo, @NonNull BelsaroLinkItemLogo linkItemLogo, @NonNull BelsaroTextView titleLabel, @NonNull BelsaroButton allocationTypeButton, @NonNull RecyclerView recyclerView, @NonNull BelsaroTextView textInfo, @NonNull BelsaroTextView errorText, @NonNull BelsaroButton confirmButton, @NonNull BelsaroButton secondaryButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.bankSplitConstraintLayout = bankSplitConstraintLayout;
    this.navigationBar = navigationBar;
    this.scrollContainer = scrollContainer;
    this.scrollViewConstraintPD = scrollViewConstraintPD;
    this.clientLogo = clientLogo;
    this.linkItemLogo = linkItemLogo;
    this.titleLabel = titleLabel;
    this.allocationTypeButton = allocationTypeButton;
    this.recyclerView = recyclerView;
    this.textInfo = textInfo;
    this.errorText = errorText;
    this.confirmButton = confirmButton;
    this.secondaryButton = secondaryButton;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentDataPartnerPaymentDistributionBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached; the caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgFragmentDataPartnerPaymentDistributionBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; parent is still passed so the root's layout params can be generated from it.
    View root = inflater.inflate(R.layout.arg_fragment_data_partner_payment_distribution_bank_list, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a lookup fails the inflated view is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentDataPartnerPaymentDistributionBankListBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; the code after the block reads it to name the missing
    // view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout bankSplitConstraintLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and only the first missing view is reported even if
      // several are absent.
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewConstraintPD;
      ConstraintLayout scrollViewConstraintPD = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConstraintPD == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      BelsaroLinkItemLogo clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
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

      id = R.id.allocationTypeButton;
      BelsaroButton allocationTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (allocationTypeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInfo;
      BelsaroTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.errorText;
      BelsaroTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      BelsaroButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      BelsaroButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as bankSplitConstraintLayout.
      return new ArgFragmentDataPartnerPaymentDistributionBankListBinding((ConstraintLayout) rootView, bankSplitConstraintLayout, navigationBar, scrollContainer, scrollViewConstraintPD, clientLogo, linkItemLogo, titleLabel, allocationTypeButton, recyclerView, textInfo, errorText, confirmButton, secondaryButton, composeView);
    }
    // Java keeps label names and variable names apart, so this local does not clash with the block
    // label above; it only reads the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // e.g. a layout without errorText stops at that lookup, and the message ends with the full
    // resource name of R.id.errorText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
