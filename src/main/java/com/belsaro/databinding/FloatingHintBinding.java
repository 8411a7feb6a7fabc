/*
 * Groups a ConstraintLayout root with a label and a floating-hint edit text, all supplied through
 * the constructor because no bind or inflate method exists here.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import com.belsaro.ui.components.BelsaroTextView;

public final class FloatingHintBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroFloatingHintEditText hintEditText;
   @NonNull public final BelsaroTextView labelText;

   public FloatingHintBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroTextView labelText,
         @NonNull BelsaroFloatingHintEditText hintEditText) {
      this.rootLayout = rootLayout;
      this.labelText = labelText;
      this.hintEditText = hintEditText;
   }

   /**
    * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use layout
    * methods without a cast.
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
