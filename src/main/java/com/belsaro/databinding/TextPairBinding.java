package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binding for a primary and secondary text pair. It has no bind method, so callers construct it
 * with all four views.
 */
public final class TextPairBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroTextView primaryText;
   @NonNull public final ConstraintLayout contentContainer;
   @NonNull public final BelsaroTextView secondaryText;

   public TextPairBinding(@NonNull ConstraintLayout rootLayout, @NonNull BelsaroTextView primaryText,
         @NonNull ConstraintLayout contentContainer, @NonNull BelsaroTextView secondaryText) {
      this.rootLayout = rootLayout;
      this.primaryText = primaryText;
      this.contentContainer = contentContainer;
      this.secondaryText = secondaryText;
   }

   /**
    * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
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
