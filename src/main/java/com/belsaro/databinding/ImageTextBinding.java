/*
 * Holds a ConstraintLayout root with an icon and title and subtitle text views, all filled in only
 * through the constructor.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

public final class ImageTextBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final AppCompatImageView iconImage;
   @NonNull public final BelsaroTextView subtitleText;
   @NonNull public final BelsaroTextView titleText;

   /**
    * The icon comes before the root here, unlike in the sibling bindings; title and subtitle share
    * a type, so passing them swapped still compiles.
    */
   public ImageTextBinding(@NonNull AppCompatImageView iconImage,
         @NonNull ConstraintLayout rootLayout, @NonNull BelsaroTextView titleText,
         @NonNull BelsaroTextView subtitleText) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
   }

   /**
    * Same object as getRoot, typed for layout use.
    */
   @NonNull
   public ConstraintLayout getRootLayout() {
      return rootLayout;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }
}
