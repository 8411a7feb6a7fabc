/*
 * Exposes the error screen's views through typed fields, plus three extra fields that reuse the
 * same objects under other names. A binding comes either from bind, which hands the root to an
 * external binder and returns its result unchanged, or from the public constructor. The
 * constructor takes the root and ten views and fills the aliases from them. The class keeps no
 * state beyond these final references.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.BelsaroUnderlinedButton;
import com.belsaro.ui.components.OverlappedCircleImages;

/**
 * Binds arg_fragment_error: the navigation bar, the logo box (item logo with the error icon over
 * it) or the centred error icon, the large or medium title, the description and the try-again and
 * error-details buttons. helpButton, retryButton and topBar name the same views as
 * errorDetailsButton, btnTryAgain and navigationBar.
 */
public final class ArgFragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroButton btnTryAgain;

  @NonNull
  public final AppCompatImageView centerIconView;

  @NonNull
  public final BelsaroTextView description;

  @NonNull
  public final BelsaroUnderlinedButton errorDetailsButton;

  @NonNull
  public final ImageView iconOverLogoView;

  @NonNull
  public final BelsaroTextView largeTitleLabel;

  @NonNull
  public final BelsaroLinkItemLogo logoView;

  @NonNull
  public final OverlappedCircleImages logosBox;

  @NonNull
  public final BelsaroTextView mediumTitleLabel;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  /**
   * Has no constructor parameter of its own; it is filled from errorDetailsButton.
   */
  @NonNull
  public final BelsaroUnderlinedButton helpButton;

  @NonNull
  public final BelsaroButton retryButton;

  @NonNull
  public final BelsaroNavigationBar topBar;

  public ArgFragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroButton btnTryAgain, @NonNull AppCompatImageView centerIconView, @NonNull BelsaroTextView description, @NonNull BelsaroUnderlinedButton errorDetailsButton, @NonNull ImageView iconOverLogoView, @NonNull BelsaroTextView largeTitleLabel, @NonNull BelsaroLinkItemLogo logoView, @NonNull OverlappedCircleImages logosBox, @NonNull BelsaroTextView mediumTitleLabel, @NonNull BelsaroNavigationBar navigationBar) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.centerIconView = centerIconView;
    this.description = description;
    this.errorDetailsButton = errorDetailsButton;
    this.iconOverLogoView = iconOverLogoView;
    this.largeTitleLabel = largeTitleLabel;
    this.logoView = logoView;
    this.logosBox = logosBox;
    this.mediumTitleLabel = mediumTitleLabel;
    this.navigationBar = navigationBar;
    // Because each alias is copied from the same argument, a listener or text set through either
    // name acts on one view; e.g. retryButton.setOnClickListener replaces a listener set through
    // btnTryAgain.
    this.helpButton = errorDetailsButton;
    this.retryButton = btnTryAgain;
    this.topBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds through ArgFragmentErrorBinder, which checks every view of the layout.
   */
  @NonNull
  public static ArgFragmentErrorBinding bind(@NonNull View rootView) {
    // Delegates entirely; whatever ArgFragmentErrorBinder.INSTANCE returns or throws passes
    // straight to the caller.
    return com.belsaro.ui.features.common.error.ArgFragmentErrorBinder.INSTANCE.bind(rootView);
  }
}
