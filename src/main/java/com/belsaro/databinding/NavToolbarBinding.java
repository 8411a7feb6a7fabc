/*
 * Binds a navigation toolbar: bind finds six children of a ConstraintLayout root by id and returns
 * a binding that holds all of them. The six are a connections badge, back and close buttons, a
 * logo, a shadow container and a title label. Each lookup must succeed before the next is tried,
 * so a missing view stops the chain and its id is reported in a NullPointerException.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroConnectionsBadge;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationButton;
import com.belsaro.ui.components.BelsaroTextView;

public final class NavToolbarBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroConnectionsBadge connectionsBadge;
   @NonNull public final BelsaroNavigationButton navBackButton;
   @NonNull public final BelsaroLinkItemLogo navBarLinkItemLogo;
   @NonNull public final ConstraintLayout navBarShadowView;
   @NonNull public final BelsaroNavigationButton navCloseButton;
   @NonNull public final BelsaroTextView navTitleLabel;

   /**
    * The parameter order matches the field order and the order in which bind looks views up; the
    * two navigation buttons share a type, so exchanging them compiles without error.
    */
   public NavToolbarBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroConnectionsBadge connectionsBadge,
         @NonNull BelsaroNavigationButton navBackButton,
         @NonNull BelsaroLinkItemLogo navBarLinkItemLogo,
         @NonNull ConstraintLayout navBarShadowView,
         @NonNull BelsaroNavigationButton navCloseButton, @NonNull BelsaroTextView navTitleLabel) {
      this.rootLayout = rootLayout;
      this.connectionsBadge = connectionsBadge;
      this.navBackButton = navBackButton;
      this.navBarLinkItemLogo = navBarLinkItemLogo;
      this.navBarShadowView = navBarShadowView;
      this.navCloseButton = navCloseButton;
      this.navTitleLabel = navTitleLabel;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }

   @NonNull
   public static NavToolbarBinding bind(@NonNull View rootView) {
      // id tracks the lookup currently being tried; when the chain breaks it still holds that id,
      // which is how the exception names the first missing view. If navCloseButton is absent, the
      // message names navCloseButton even though navTitleLabel was never checked.
      int id;
      missingId: {
         id = R.id.connectionsBadge;
         BelsaroConnectionsBadge connectionsBadge = ViewBindings.findChildViewById(rootView, id);
         if (connectionsBadge != null) {
            id = R.id.navBackButton;
            BelsaroNavigationButton navBackButton = ViewBindings.findChildViewById(rootView, id);
            if (navBackButton != null) {
               id = R.id.navBarLinkItemLogo;
               BelsaroLinkItemLogo navBarLinkItemLogo = ViewBindings.findChildViewById(rootView, id);
               if (navBarLinkItemLogo != null) {
                  id = R.id.navBarShadowView;
                  ConstraintLayout navBarShadowView = ViewBindings.findChildViewById(rootView, id);
                  if (navBarShadowView != null) {
                    id = R.id.navCloseButton;
                    BelsaroNavigationButton navCloseButton = ViewBindings.findChildViewById(rootView, id);
                    if (navCloseButton != null) {
                      id = R.id.navTitleLabel;
                      BelsaroTextView navTitleLabel = ViewBindings.findChildViewById(rootView, id);
                      if (navTitleLabel != null) {
                        // The root is cast rather than looked up, so it must itself be a
                        // ConstraintLayout or a ClassCastException follows.
                        return new NavToolbarBinding((ConstraintLayout) rootView, connectionsBadge, navBackButton, navBarLinkItemLogo, navBarShadowView, navCloseButton, navTitleLabel);
                      }
                    }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
