/*
 * Lets the login screen reach its five views by field. bind finds cardView, headerBackground,
 * loginForm, navigationBar and headerText in that order, and stops at the first that is missing.
 * Nothing here sets the content of the two ComposeView hosts; whoever holds the binding does that.
 */
package com.belsaro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_link_item_login: the header chip and its gradient, the navigation bar, the
 * Compose login form and the Compose card (login help or document upload) below it.
 */
public final class ArgFragmentLinkItemLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cardView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that it
   * exists.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ComposeView loginForm;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroTextView headerText;

  public ArgFragmentLinkItemLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cardView, @NonNull View headerBackground,
      @NonNull ComposeView loginForm, @NonNull BelsaroNavigationBar navigationBar,
      @NonNull BelsaroTextView headerText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.headerBackground = headerBackground;
    this.loginForm = loginForm;
    this.navigationBar = navigationBar;
    this.headerText = headerText;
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
  public static ArgFragmentLinkItemLoginBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, and a break leaves the block with it, so the exception names the
    // missing view. For example, a layout without headerText fails after the first four lookups
    // succeed.
    missingId: {
      id = R.id.cardView;
      ComposeView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }
      id = R.id.loginForm;
      ComposeView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      id = R.id.headerText;
      BelsaroTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ArgFragmentLinkItemLoginBinding((ConstraintLayout) rootView, cardView,
          headerBackground, loginForm, navigationBar, headerText);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
