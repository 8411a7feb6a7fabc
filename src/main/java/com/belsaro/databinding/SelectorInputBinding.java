/*
 * Pairs a ConstraintLayout root with one selector input, both handed in through the constructor;
 * getRootLayout and getRoot return the same root, the former without needing a cast to
 * ConstraintLayout.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroSelectorInput;

public final class SelectorInputBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroSelectorInput selectorInput;

   public SelectorInputBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroSelectorInput selectorInput) {
      this.rootLayout = rootLayout;
      this.selectorInput = selectorInput;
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
