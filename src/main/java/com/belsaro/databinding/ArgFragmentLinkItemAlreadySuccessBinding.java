/*
 * Holds typed references to the views of the already-linked success screen, so callers avoid
 * repeated id lookups. bind takes an inflated view and checks each required id in turn. It wraps
 * the two included layouts, ehStatus and logosView, in their own bindings, and only then calls the
 * constructor. Every field is final, so one binding stays tied to one inflated tree. A layout that
 * drops an id makes bind throw, rather than leaving a null field to fail later.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_link_item_already_success: the default status (logos, title, text), the
 * employment history panel, the update-pay-allocation and revoke-access buttons, the navigation
 * bar and the ComposeView that hosts the bottom sheets.
 */
public final class ArgFragmentLinkItemAlreadySuccessBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. getRoot is the only way out, and the cast in bind
   * guarantees the type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroButton ddsUpdateButton;

  @NonNull
  public final LinearLayout defaultStatusView;

  /**
   * Not a view but the binding of the included layout, built by ArgEhStatusViewBinding.bind on the
   * view found under R.id.ehStatus. Reach its children through this object.
   */
  @NonNull
  public final ArgEhStatusViewBinding ehStatus;

  @NonNull
  public final ArgLinkItemLogosBinding logosView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroButton revokeAccessButton;

  @NonNull
  public final ComposeView sheetsView;

  @NonNull
  public final BelsaroTextView successTextView;

  @NonNull
  public final BelsaroTextView successTitle;

  /**
   * Stores the views as given, with no checks. bind is the path that verifies presence, so direct
   * callers must pass non-null views from the same tree.
   */
  public ArgFragmentLinkItemAlreadySuccessBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroButton ddsUpdateButton, @NonNull LinearLayout defaultStatusView, @NonNull ArgEhStatusViewBinding ehStatus, @NonNull ArgLinkItemLogosBinding logosView, @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroButton revokeAccessButton, @NonNull ComposeView sheetsView, @NonNull BelsaroTextView successTextView, @NonNull BelsaroTextView successTitle) {
    this.rootView = rootView;
    this.ddsUpdateButton = ddsUpdateButton;
    this.defaultStatusView = defaultStatusView;
    this.ehStatus = ehStatus;
    this.logosView = logosView;
    this.navigationBar = navigationBar;
    this.revokeAccessButton = revokeAccessButton;
    this.sheetsView = sheetsView;
    this.successTextView = successTextView;
    this.successTitle = successTitle;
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
  public static ArgFragmentLinkItemAlreadySuccessBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup attempted. For example, if successTextView is
    // absent, the message names R.id.successTextView even though the seven views before it were
    // found.
    int id;
    id = R.id.ddsUpdateButton;
    BelsaroButton ddsUpdateButton = ViewBindings.findChildViewById(rootView, id);
    if (ddsUpdateButton != null) {
      id = R.id.defaultStatusView;
      LinearLayout defaultStatusView = ViewBindings.findChildViewById(rootView, id);
      if (defaultStatusView != null) {
        id = R.id.ehStatus;
        View ehStatusView = ViewBindings.findChildViewById(rootView, id);
        if (ehStatusView != null) {
          // The included layout is bound as soon as its root is found, before the remaining
          // lookups. Any exception from its own bind propagates instead of the one at the end.
          ArgEhStatusViewBinding ehStatus = ArgEhStatusViewBinding.bind(ehStatusView);
          id = R.id.logosView;
          View logosViewView = ViewBindings.findChildViewById(rootView, id);
          if (logosViewView != null) {
            ArgLinkItemLogosBinding logosView = ArgLinkItemLogosBinding.bind(logosViewView);
            id = R.id.navigationBar;
            BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar != null) {
              id = R.id.revokeAccessButton;
              BelsaroButton revokeAccessButton = ViewBindings.findChildViewById(rootView, id);
              if (revokeAccessButton != null) {
                id = R.id.sheetsView;
                ComposeView sheetsView = ViewBindings.findChildViewById(rootView, id);
                if (sheetsView != null) {
                  id = R.id.successTextView;
                  BelsaroTextView successTextView = ViewBindings.findChildViewById(rootView, id);
                  if (successTextView != null) {
                    id = R.id.successTitle;
                    BelsaroTextView successTitle = ViewBindings.findChildViewById(rootView, id);
                    if (successTitle != null) {
                      // The cast requires the root to be a ConstraintLayout; any other type fails
                      // here with ClassCastException after all lookups succeed.
                      return new ArgFragmentLinkItemAlreadySuccessBinding((ConstraintLayout) rootView, ddsUpdateButton, defaultStatusView, ehStatus, logosView, navigationBar, revokeAccessButton, sheetsView, successTextView, successTitle);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a nested null check fails. getResourceName expands the numeric id into its
    // full resource name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
