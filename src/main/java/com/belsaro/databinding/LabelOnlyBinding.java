/*
 * Pairs a ConstraintLayout root with a single label text view; both arrive through the
 * constructor, and getRootLayout and getRoot return the same root, the former typed as
 * ConstraintLayout.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

public final class LabelOnlyBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroTextView labelText;

   public LabelOnlyBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroTextView labelText) {
      this.rootLayout = rootLayout;
      this.labelText = labelText;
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
