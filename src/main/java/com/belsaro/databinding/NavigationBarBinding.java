/*
 * Pairs a ConstraintLayout root with a navigation bar; with no lookup method, both views come from
 * the caller through the constructor, and getRoot returns the root unchanged.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;

public final class NavigationBarBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroNavigationBar navigationBar;

   public NavigationBarBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroNavigationBar navigationBar) {
      this.rootLayout = rootLayout;
      this.navigationBar = navigationBar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }
}
