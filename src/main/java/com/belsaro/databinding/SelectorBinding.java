/*
 * Binds a selector row: a floating hint and a value text inside a ConstraintLayout root. bind
 * requires a chevron icon and both texts, returning the binding or throwing with the name of the
 * first missing ID.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class SelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView floatingHint;

  @NonNull
  public final BelsaroTextView value;

  public SelectorBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroTextView floatingHint,
      @NonNull BelsaroTextView value) {
    this.rootView = rootView;
    this.floatingHint = floatingHint;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chevron must exist for bind to succeed, but no field keeps it; callers reach it only
      // through the root.
      id = R.id.chevronIcon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // Layout IDs selectorFloatingHint and selectorValue land in fields floatingHint and value.
      id = R.id.selectorFloatingHint;
      BelsaroTextView floatingHint = ViewBindings.findChildViewById(rootView, id);
      if (floatingHint == null) {
        break missingId;
      }

      id = R.id.selectorValue;
      BelsaroTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after every lookup has passed.
      return new SelectorBinding((ConstraintLayout) rootView, floatingHint, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
