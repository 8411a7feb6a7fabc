package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroHeaderView;
import com.belsaro.ui.components.BelsaroTextView;

public final class TitledHeaderBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroHeaderView headerView;
   @NonNull public final BelsaroTextView subtitleText;
   @NonNull public final BelsaroTextView titleText;

   /**
    * Parameter order is subtitle, header view, title, which differs from the field order. Both
    * text views are BelsaroTextView, so a swapped call still compiles and silently exchanges them.
    */
   public TitledHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull BelsaroTextView subtitleText,
         @NonNull BelsaroHeaderView headerView, @NonNull BelsaroTextView titleText) {
      this.rootLayout = rootLayout;
      this.headerView = headerView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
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
