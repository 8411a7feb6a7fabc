/*
 * Builds a header row with a header view and title and subtitle text: inflate loads the layout,
 * attaches it on request, then finds the three children by id and wraps them with the
 * ConstraintLayout root. Lookup lives inside inflate, so an already inflated view cannot be bound
 * through this class. The first missing child, checked in the order subtitle, header, title, is
 * named in a NullPointerException.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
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

   /**
    * Inflates arg_forms_files_header_item, the header of the form's files list.
    */
   @NonNull
   public static TitledHeaderBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Parent is passed only to shape the root's layout params; attachment is left to the
      // explicit addView below.
      View root = inflater.inflate(R.layout.arg_forms_files_header_item, parent, false);
      // Attachment precedes the lookups, so if one fails the root is still left in parent; parent
      // must be non-null whenever this flag is true.
      if (attachToParent) {
         parent.addView(root);
      }
      int id = R.id.subtitleText;
      BelsaroTextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText != null) {
         id = R.id.headerView;
         BelsaroHeaderView headerView = ViewBindings.findChildViewById(root, id);
         if (headerView != null) {
            id = R.id.titleText;
            BelsaroTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
               // Arguments follow the constructor's subtitle, header, title order, which matches
               // the lookup order above.
               return new TitledHeaderBinding((ConstraintLayout) root, subtitleText, headerView,
                     titleText);
            }
         }
      }
      throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }
}
