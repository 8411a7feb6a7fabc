/*
 * Holds a ConstraintLayout root, a RecyclerView for items and a navigation bar; the caller
 * supplies all three to the constructor, as no lookup method exists here, and getRoot returns the
 * root.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;

public final class RecyclerNavBarBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final RecyclerView itemsRecyclerView;
   @NonNull public final BelsaroNavigationBar navigationBar;

   public RecyclerNavBarBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull RecyclerView itemsRecyclerView, @NonNull BelsaroNavigationBar navigationBar) {
      this.rootLayout = rootLayout;
      this.itemsRecyclerView = itemsRecyclerView;
      this.navigationBar = navigationBar;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }
}
