/*
 * Holds typed references to a button bar's views: a LinearLayout root with a Compose view, a
 * navigation bar, two buttons and a nested LoadingBinding. It has no inflate or bind method, so
 * callers find the views themselves and pass them to the constructor, and getRoot hands back the
 * root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;

public final class ButtonBarBinding  implements ViewBinding {
   @NonNull public final LinearLayout rootLayout;
   @NonNull public final ComposeView composeView;
   @NonNull public final BelsaroNavigationBar navigationBar;
   @NonNull public final BelsaroButton primaryButton;
   @NonNull public final BelsaroButton secondaryButton;
   /**
    * The nested binding is held as a whole, so its own views are reached through it rather than
    * through fields here.
    */
   @NonNull public final LoadingBinding loading;

   /**
    * Parameter order differs from field order: the primary button comes first and the secondary
    * last. Both are BelsaroButton, so swapping them still compiles.
    */
   public ButtonBarBinding(@NonNull LinearLayout rootLayout, @NonNull BelsaroButton primaryButton,
         @NonNull LoadingBinding loading, @NonNull BelsaroNavigationBar navigationBar,
         @NonNull ComposeView composeView, @NonNull BelsaroButton secondaryButton) {
      this.rootLayout = rootLayout;
      this.composeView = composeView;
      this.navigationBar = navigationBar;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.loading = loading;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }
}
