/*
 * Binds an already inflated link-details view. bind looks up five child views by id in order,
 * casts the root to ConstraintLayout and returns them in a binding. The first lookup that returns
 * null stops the search, and bind throws naming that view's id.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.BelsaroThreeDotLoadingAnimation;

public final class LinkDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final BelsaroThreeDotLoadingAnimation loading;

  @NonNull
  public final BelsaroLinkItemLogo logo;

  @NonNull
  public final BelsaroTextView subtitle;

  @NonNull
  public final BelsaroTextView title;

  /**
   * Two BelsaroTextView parameters come last, subtitle before title; swapping them compiles but
   * binds the wrong views.
   */
  public LinkDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailsIcon,
      @NonNull BelsaroThreeDotLoadingAnimation loading, @NonNull BelsaroLinkItemLogo logo,
      @NonNull BelsaroTextView subtitle, @NonNull BelsaroTextView title) {
    this.rootView = rootView;
    this.detailsIcon = detailsIcon;
    this.loading = loading;
    this.logo = logo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView widened to View; read rootView for ConstraintLayout methods.
    return rootView;
  }

  @NonNull
  public static LinkDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block: breaking out skips the return, so the code below the block runs only when a
    // view is absent.
    missingId: {
      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      BelsaroThreeDotLoadingAnimation loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logo;
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      BelsaroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      BelsaroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LinkDetailsBinding((ConstraintLayout) rootView, detailsIcon, loading, logo,
          subtitle, title);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
