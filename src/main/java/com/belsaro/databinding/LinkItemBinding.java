/*
 * Inflates and binds a row with a logo and a title. inflate inflates the layout detached, attaches
 * it to parent only when asked, then passes it to bind. bind looks up both views by id and throws
 * naming the first one not found.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;

public final class LinkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroLinkItemLogo logo;

  @NonNull
  public final BelsaroTextView title;

  public LinkItemBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroLinkItemLogo logo,
      @NonNull BelsaroTextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the suggestion item layout (arg_category_suggestion_item) and binds it.
   */
  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters, and bind receives the row
    // root itself.
    View root = inflater.inflate(R.layout.arg_category_suggestion_item, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a view is absent the row is already attached when the exception is
      // thrown; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated link row; the root must be a ConstraintLayout holding the logo and title.
   */
  @NonNull
  public static LinkItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.logo;
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      BelsaroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LinkItemBinding((ConstraintLayout) rootView, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
