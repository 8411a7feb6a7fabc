/*
 * Holds a connection-card layout's root and its 32 child views in public final fields, all set
 * once by the constructor. This class does no lookup of its own: callers find each view and pass
 * it in constructor order, and getRoot then returns the root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.OverlappedCircleImages;
import com.google.android.material.chip.Chip;

public final class ConnectionCardBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout, but getRoot hands it out only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only plain ImageView; the four logo fields are BelsaroLinkItemLogo instead.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final BelsaroButton loadTopButton;

  @NonNull
  public final BelsaroLinkItemLogo brand1;

  @NonNull
  public final BelsaroButton loadBottomButton;

  @NonNull
  public final BelsaroButton actionButton;

  /**
   * connectionCard, loadingLayout and contentLayout are also ConstraintLayout fields alongside the
   * root.
   */
  @NonNull
  public final ConstraintLayout connectionCard;

  /**
   * leftDot, loadingOverlay, divider and separator are plain Views, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View leftDot;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final View divider;

  /**
   * One of ten TextView fields, the largest group that shares a single type here.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView connectionDateLabel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final LinearLayout connectionDefault;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final TextView description1;

  @NonNull
  public final BelsaroLinkItemLogo brand2;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final BelsaroLinkItemLogo icon1;

  @NonNull
  public final OverlappedCircleImages avatarStack;

  @NonNull
  public final BelsaroNavigationBar loadNavigationBar;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ComposeView lets Jetpack Compose content sit inside this view layout; this class sets no
   * content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView description4;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final BelsaroLinkItemLogo icon2;

  @NonNull
  public final TextView titleText;

  /**
   * Material Components Chip, the only field from that library.
   */
  @NonNull
  public final Chip chip;

  /**
   * Argument order must match the field assignments below. Many parameters share a type (TextView,
   * View, BelsaroLinkItemLogo, BelsaroButton, ConstraintLayout), so swapping two of them still
   * compiles but binds the wrong views.
   */
  public ConnectionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull BelsaroButton loadTopButton,
      @NonNull BelsaroLinkItemLogo brand1, @NonNull BelsaroButton loadBottomButton,
      @NonNull BelsaroButton actionButton, @NonNull ConstraintLayout connectionCard,
      @NonNull View leftDot, @NonNull View loadingOverlay, @NonNull View divider,
      @NonNull TextView bottomText, @NonNull TextView connectionDateLabel,
      @NonNull TextView countText, @NonNull TextView date,
      @NonNull ConstraintLayout loadingLayout, @NonNull CardView bottomCard,
      @NonNull LinearLayout connectionDefault, @NonNull CardView topCard,
      @NonNull TextView description1, @NonNull BelsaroLinkItemLogo brand2,
      @NonNull TextView description2, @NonNull TextView description3,
      @NonNull BelsaroLinkItemLogo icon1, @NonNull OverlappedCircleImages avatarStack,
      @NonNull BelsaroNavigationBar loadNavigationBar, @NonNull View separator,
      @NonNull ConstraintLayout contentLayout, @NonNull ComposeView composeView,
      @NonNull TextView description4, @NonNull TextView loadingText,
      @NonNull BelsaroLinkItemLogo icon2, @NonNull TextView titleText, @NonNull Chip chip) {
    // Plain stores with no checks: @NonNull is not enforced at run time, so a null argument is
    // kept and fails only when it is used.
    this.rootView = rootView;
    this.avatar = avatar;
    this.loadTopButton = loadTopButton;
    this.brand1 = brand1;
    this.loadBottomButton = loadBottomButton;
    this.actionButton = actionButton;
    this.connectionCard = connectionCard;
    this.leftDot = leftDot;
    this.loadingOverlay = loadingOverlay;
    this.divider = divider;
    this.bottomText = bottomText;
    this.connectionDateLabel = connectionDateLabel;
    this.countText = countText;
    this.date = date;
    this.loadingLayout = loadingLayout;
    this.bottomCard = bottomCard;
    this.connectionDefault = connectionDefault;
    this.topCard = topCard;
    this.description1 = description1;
    this.brand2 = brand2;
    this.description2 = description2;
    this.description3 = description3;
    this.icon1 = icon1;
    this.avatarStack = avatarStack;
    this.loadNavigationBar = loadNavigationBar;
    this.separator = separator;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.description4 = description4;
    this.loadingText = loadingText;
    this.icon2 = icon2;
    this.titleText = titleText;
    this.chip = chip;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as rootView, widened to View, so callers needing ConstraintLayout
    // methods read rootView directly.
    return rootView;
  }
}
