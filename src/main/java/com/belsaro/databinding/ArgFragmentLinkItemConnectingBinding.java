/*
 * Gives the connecting screen typed access to its views. bind walks seven ids inside a labeled
 * block, leaves it with break at the first missing one, and otherwise builds the binding. The
 * constructor aliases loaderView as lottieAnimation, so code written against either name drives
 * the same LoadingCircle. getRoot returns the ConstraintLayout that bind was given.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.loader.LoadingCircle;

/**
 * Binds arg_fragment_link_item_connecting: the navigation bar, the header (partner logo and the
 * Compose phase title), the loader circles, the estimate text and the Compose host of the progress
 * interruption sheet. The loader is also exposed as lottieAnimation, the name the connecting
 * timeline uses for it.
 */
public final class ArgFragmentLinkItemConnectingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView containerLoaderHeader;

  @NonNull
  public final BelsaroTextView etaTextView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LoadingCircle loaderView;

  /**
   * Never looked up on its own. It is always the same instance as loaderView, so the layout needs
   * no separate id for it.
   */
  @NonNull
  public final LoadingCircle lottieAnimation;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final ImageView partnerLogoImageView;

  public ArgFragmentLinkItemConnectingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ComposeView containerLoaderHeader,
      @NonNull BelsaroTextView etaTextView, @NonNull LinearLayout headerView,
      @NonNull LoadingCircle loaderView, @NonNull BelsaroNavigationBar navigationBar,
      @NonNull ImageView partnerLogoImageView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.containerLoaderHeader = containerLoaderHeader;
    this.etaTextView = etaTextView;
    this.headerView = headerView;
    this.loaderView = loaderView;
    // Both fields hold the same reference, so a change made through either one affects a single
    // view.
    this.lottieAnimation = loaderView;
    this.navigationBar = navigationBar;
    this.partnerLogoImageView = partnerLogoImageView;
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
  public static ArgFragmentLinkItemConnectingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces deep nesting. Each break jumps straight to the throw below with
    // id still set to the missing view. Reaching the return inside means all seven lookups
    // succeeded.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.containerLoaderHeader;
      ComposeView containerLoaderHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerLoaderHeader == null) {
        break missingId;
      }
      id = R.id.etaTextView;
      BelsaroTextView etaTextView = ViewBindings.findChildViewById(rootView, id);
      if (etaTextView == null) {
        break missingId;
      }
      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.loaderView;
      LoadingCircle loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      id = R.id.partnerLogoImageView;
      ImageView partnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogoImageView == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ArgFragmentLinkItemConnectingBinding((ConstraintLayout) rootView, composeView,
          containerLoaderHeader, etaTextView, headerView, loaderView, navigationBar,
          partnerLogoImageView);
    }
    // Only reached by a break. getResourceName turns the id into its full name for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
