/*
 * Pairs the link item's logo image with its loading spinner under a LinearLayout root. bind finds
 * both children by id and builds the binding; the public constructor also lets callers pass views
 * they found themselves.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;

/**
 * Binds arg_link_item_logos: the link item's logo and the progress bar shown while it loads.
 */
public final class ArgLinkItemLogosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLogoImageView;

  @NonNull
  public final ProgressBar logoProgressBar;

  /**
   * Public and unchecked, unlike bind, which proves that both views exist before calling it.
   */
  public ArgLinkItemLogosBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemLogoImageView, @NonNull ProgressBar logoProgressBar) {
    this.rootView = rootView;
    this.itemLogoImageView = itemLogoImageView;
    this.logoProgressBar = logoProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgLinkItemLogosBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; if itemLogoImageView is missing, the nested lookup never runs,
    // so the message names itemLogoImageView and not logoProgressBar.
    int id;
    id = R.id.itemLogoImageView;
    ImageView itemLogoImageView = ViewBindings.findChildViewById(rootView, id);
    if (itemLogoImageView != null) {
      id = R.id.logoProgressBar;
      ProgressBar logoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (logoProgressBar != null) {
        // Casts the root to LinearLayout; a root of another type fails here with
        // ClassCastException.
        return new ArgLinkItemLogosBinding((LinearLayout) rootView, itemLogoImageView, logoProgressBar);
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
