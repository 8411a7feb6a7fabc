/*
 * Binds a header layout by finding its child views by id and wrapping the root and three text
 * views in a HeaderViewBinding. bind checks seven ids in a fixed order. The first one that cannot
 * be found ends the search and is named in a NullPointerException. The constructor can also be
 * called directly with views found elsewhere.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;

public final class HeaderViewBinding  implements ViewBinding {
   @NonNull public final ConstraintLayout rootLayout;
   @NonNull public final BelsaroTextView subtitleMediumText;
   @NonNull public final BelsaroTextView subtitleText;
   @NonNull public final BelsaroTextView titleText;

   public HeaderViewBinding(@NonNull ConstraintLayout rootLayout,
         @NonNull BelsaroTextView subtitleText, @NonNull BelsaroTextView subtitleMediumText,
         @NonNull BelsaroTextView titleText) {
      this.rootLayout = rootLayout;
      this.subtitleText = subtitleText;
      this.subtitleMediumText = subtitleMediumText;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootLayout;
   }

   /**
    * Precondition: rootView must be a ConstraintLayout, since the success path casts it; any other
    * root type fails with ClassCastException after every lookup has passed.
    */
   @NonNull
   public static HeaderViewBinding bind(@NonNull View rootView) {
      // id holds the id of the lookup in progress, so when a check fails and control falls out of
      // the nested ifs, the exception names exactly that view. For example, if headerViewSubtitle
      // is absent, id is R.id.headerViewSubtitle at the throw and the later ids are never
      // searched.
      int id;
      missingId: {
         id = R.id.headerViewHintBackground;
         ConstraintLayout headerViewHintBackground = ViewBindings.findChildViewById(rootView, id);
         if (headerViewHintBackground != null) {
            id = R.id.headerViewHintLogo;
            BelsaroLinkItemLogo headerViewHintLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerViewHintLogo != null) {
               id = R.id.headerViewLinkItemContainer;
               ConstraintLayout headerViewLinkItemContainer = ViewBindings.findChildViewById(rootView, id);
               if (headerViewLinkItemContainer != null) {
                  id = R.id.headerViewLinkItemLogo;
                  BelsaroLinkItemLogo headerViewLinkItemLogo = ViewBindings.findChildViewById(rootView, id);
                  if (headerViewLinkItemLogo != null) {
                    id = R.id.headerViewSubtitle;
                    BelsaroTextView headerViewSubtitle = ViewBindings.findChildViewById(rootView, id);
                    if (headerViewSubtitle != null) {
                      id = R.id.headerViewSubtitleMedium;
                      BelsaroTextView headerViewSubtitleMedium = ViewBindings.findChildViewById(rootView, id);
                      if (headerViewSubtitleMedium != null) {
                        id = R.id.headerViewTitle;
                        BelsaroTextView headerViewTitle = ViewBindings.findChildViewById(rootView, id);
                        if (headerViewTitle != null) {
                          return new HeaderViewBinding((ConstraintLayout) rootView, headerViewSubtitle, headerViewSubtitleMedium, headerViewTitle);
                        }
                      }
                    }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null, because the sole success path returns from
      // inside the innermost if.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
