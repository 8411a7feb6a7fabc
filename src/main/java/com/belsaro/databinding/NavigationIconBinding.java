/*
 * Binds a single icon view inside a ConstraintLayout root: bind looks it up by id and either
 * returns the binding or throws a NullPointerException that names the missing id.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class NavigationIconBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final AppCompatImageView navigationButtonIcon;

   public NavigationIconBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull AppCompatImageView navigationButtonIcon) {
      this.rootLayout = rootLayout;
      this.navigationButtonIcon = navigationButtonIcon;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }

   @NonNull
   public static NavigationIconBinding bind(@NonNull View rootView) {
      // With a single lookup, id is always R.id.navigationButtonIcon at the throw, so the message
      // can only name that view.
      int id;
      missingId: {
         id = R.id.navigationButtonIcon;
         AppCompatImageView navigationButtonIcon = ViewBindings.findChildViewById(rootView, id);
         if (navigationButtonIcon != null) {
            // The root is cast, so it must be a ConstraintLayout.
            return new NavigationIconBinding((ConstraintLayout) rootView, navigationButtonIcon);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
