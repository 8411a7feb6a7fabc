/*
 * Wraps one option-picker row: an icon, a progress bar and two text views inside a
 * ConstraintLayout root. inflate builds the row from the layout resource, optionally attaches it,
 * and then delegates to bind. bind finds each child by id and fails fast on the first absent one.
 * Holders of the binding then reach the views through its final fields without further lookups.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * An icon, a loading indicator and two text lines under one root: a row of the option picker
 * (arg_option_picker_item).
 */
public final class IconProgressBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final AppCompatImageView iconImage;
   @NonNull public final ProgressBar loadingIndicator;
   @NonNull public final BelsaroTextView primaryText;
   @NonNull public final BelsaroTextView secondaryText;

   public IconProgressBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull AppCompatImageView iconImage, @NonNull ProgressBar loadingIndicator,
         @NonNull BelsaroTextView primaryText, @NonNull BelsaroTextView secondaryText) {
      this.rootLayout = rootLayout;
      this.iconImage = iconImage;
      this.loadingIndicator = loadingIndicator;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   /**
    * Same object as getRoot, typed as ConstraintLayout to spare a cast.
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

   /**
    * Inflates arg_option_picker_item (one row of the option picker) and binds it.
    */
   @NonNull
   public static IconProgressBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false lets the inflater create the root's layout params
      // from the parent without adding it; the explicit addView below attaches it only on request.
      View root = inflater.inflate(R.layout.arg_option_picker_item, parent, false);
      // parent must be non-null when this flag is true, and attachment happens before bind, so a
      // failed lookup still leaves the root added to parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Looks the views up by id; the first missing one is named in the exception.
    */
   @NonNull
   public static IconProgressBinding bind(@NonNull View rootView) {
      // The order of lookups fixes which id the exception reports: if both loadingIndicator and
      // secondaryText are absent, the message names loadingIndicator because the search stops
      // there.
      int id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage != null) {
         id = R.id.loadingIndicator;
         ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
         if (loadingIndicator != null) {
            id = R.id.primaryText;
            BelsaroTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
               id = R.id.secondaryText;
               BelsaroTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
               if (secondaryText != null) {
                  // The cast requires the row's root to be a ConstraintLayout.
                  return new IconProgressBinding((ConstraintLayout) rootView, iconImage,
                        loadingIndicator, primaryText, secondaryText);
               }
            }
         }
      }
      throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
