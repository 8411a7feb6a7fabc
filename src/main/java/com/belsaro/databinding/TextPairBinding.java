/*
 * Builds a row of two text views: inflate loads the layout, optionally attaches it to the parent,
 * then finds three children by id and wraps them with the ConstraintLayout root. There is no
 * separate bind method, so lookup and inflation always happen together, and a view not produced by
 * inflate cannot be bound here. A missing child ends in a NullPointerException naming its id.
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

import com.belsaro.ui.components.BelsaroTextView;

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
    * Inflates arg_forms_files_footer_item, the add-a-document footer of the form's files list.
    */
   @NonNull
   public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against parent without attaching lets the root take layout params suited to that
      // parent; attachment, if asked for, happens on the next lines.
      View root = inflater.inflate(R.layout.arg_forms_files_footer_item, parent, false);
      // parent must be non-null when this flag is true, and attachment precedes the lookups, so a
      // failed lookup still leaves the root added to parent.
      if (attachToParent) {
         parent.addView(root);
      }
      // The order primaryText, contentContainer, secondaryText decides which id the exception
      // reports when several are missing.
      int id = R.id.primaryText;
      BelsaroTextView primaryText = ViewBindings.findChildViewById(root, id);
      if (primaryText != null) {
         id = R.id.contentContainer;
         ConstraintLayout contentContainer = ViewBindings.findChildViewById(root, id);
         if (contentContainer != null) {
            id = R.id.secondaryText;
            BelsaroTextView secondaryText = ViewBindings.findChildViewById(root, id);
            if (secondaryText != null) {
               return new TextPairBinding((ConstraintLayout) root, primaryText, contentContainer,
                     secondaryText);
            }
         }
      }
      throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
   }
}
