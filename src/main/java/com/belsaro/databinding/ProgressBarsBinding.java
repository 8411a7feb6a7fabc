/*
 * Binds four progress bars under a ConstraintLayout root. bind checks them in the order 1, 2, 3,
 * solo, stopping at the first absent one and naming it in a NullPointerException. On success, all
 * four bars and the cast root go into the constructor in that same order.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ProgressBarsBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final ProgressBar progressBar1;
   @NonNull public final ProgressBar progressBar2;
   @NonNull public final ProgressBar progressBar3;
   @NonNull public final ProgressBar progressBarSolo;

   /**
    * All four bars share the ProgressBar type, so the compiler cannot catch arguments passed in
    * the wrong order; keep each argument aligned with the field of the same name.
    */
   public ProgressBarsBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
         @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBarSolo) {
      this.rootLayout = rootLayout;
      this.progressBar1 = progressBar1;
      this.progressBar2 = progressBar2;
      this.progressBar3 = progressBar3;
      this.progressBarSolo = progressBarSolo;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }

   @NonNull
   public static ProgressBarsBinding bind(@NonNull View rootView) {
      // id is updated before each lookup; if progressBar3 is missing, id is R.id.progressBar3 at
      // the throw and progressBarSolo is never searched for.
      int id;
      missingId: {
         id = R.id.progressBar1;
         ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
         if (progressBar1 != null) {
            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 != null) {
               id = R.id.progressBar3;
               ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
               if (progressBar3 != null) {
                  id = R.id.progressBarSolo;
                  ProgressBar progressBarSolo = ViewBindings.findChildViewById(rootView, id);
                  if (progressBarSolo != null) {
                     return new ProgressBarsBinding((ConstraintLayout) rootView, progressBar1, progressBar2, progressBar3, progressBarSolo);
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
