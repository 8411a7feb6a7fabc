package com.belsaro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * An icon, a loading indicator and two text lines under one root. There is no bind method, so
 * callers pass every view.
 */
public final class IconProgressBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final AppCompatImageView iconImage;
   @NonNull public final ProgressBar loadingIndicator;
   @NonNull public final BelsaroTextView primaryText;
   @NonNull public final BelsaroTextView secondaryText;

   /**
    * primaryText and secondaryText share a type, so swapping them compiles. Pass them in parameter
    * order.
    */
   public IconProgressBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull AppCompatImageView iconImage, @NonNull ProgressBar loadingIndicator,
         @NonNull BelsaroTextView primaryText, @NonNull BelsaroTextView secondaryText) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.loadingIndicator = loadingIndicator;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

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
