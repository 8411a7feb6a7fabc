/*
 * Holds typed references to the views of one country row so list code reaches them without
 * repeated lookups. inflate builds the row from its layout and hands the root to bind, which finds
 * the four child views by id and either returns a binding over them or throws. The constructor
 * only stores what bind found. The root stays private behind getRoot, while the four child views
 * are public final fields.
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
 * Binds arg_country_list_cell: one country row with its flag (and the spinner shown while the flag
 * loads), its name and its calling code.
 */
public final class ArgCountryListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView countryFlagImageView;

  /**
   * The spinner and the flag image share the row; nothing here switches between them, so the
   * caller decides which one is visible.
   */
  @NonNull
  public final ProgressBar countryFlagProgressBar;

  @NonNull
  public final BelsaroTextView countryNameTextView;

  @NonNull
  public final BelsaroTextView phoneCodeTextView;

  public ArgCountryListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView countryFlagImageView,
      @NonNull ProgressBar countryFlagProgressBar, @NonNull BelsaroTextView countryNameTextView,
      @NonNull BelsaroTextView phoneCodeTextView) {
    this.rootView = rootView;
    this.countryFlagImageView = countryFlagImageView;
    this.countryFlagProgressBar = countryFlagProgressBar;
    this.countryNameTextView = countryNameTextView;
    this.phoneCodeTextView = phoneCodeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgCountryListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so the returned view is
    // the layout's own root rather than the parent; bind later casts that root to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.arg_country_list_cell, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgCountryListCellBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
      id = R.id.countryFlagImageView;
      AppCompatImageView countryFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImageView == null) {
        break missingId;
      }
      id = R.id.countryFlagProgressBar;
      ProgressBar countryFlagProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagProgressBar == null) {
        break missingId;
      }
      id = R.id.countryNameTextView;
      BelsaroTextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }
      id = R.id.phoneCodeTextView;
      BelsaroTextView phoneCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTextView == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ArgCountryListCellBinding((ConstraintLayout) rootView, countryFlagImageView,
          countryFlagProgressBar, countryNameTextView, phoneCodeTextView);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name. For
    // example, a row without the phone code view gives a message ending in phoneCodeTextView's
    // resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
