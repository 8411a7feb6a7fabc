/*
 * Holds direct references to the views of the country list screen. bind resolves each child view
 * by id and treats the root itself as countryListView. It throws as soon as a child view is
 * absent. After bind, getRoot and countryListView return the same object.
 */
package com.belsaro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_country_list: the search input above the country list, the navigation bar and
 * the shadow line shown once the list scrolls. The root layout is countryListView.
 */
public final class ArgFragmentCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final ConstraintLayout countryListView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroEditText searchEditText;

  @NonNull
  public final ConstraintLayout shadowLine;

  public ArgFragmentCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryList, @NonNull ConstraintLayout countryListView,
      @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroEditText searchEditText,
      @NonNull ConstraintLayout shadowLine) {
    this.rootView = rootView;
    this.countryList = countryList;
    this.countryListView = countryListView;
    this.navigationBar = navigationBar;
    this.searchEditText = searchEditText;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgFragmentCountryListBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when one fails the throw below can name exactly
    // the view that was not found.
    int id;
    // The labelled block lets each failed lookup break straight to the throw; reaching the return
    // inside it means every view was found.
    missingId: {
      id = R.id.countryList;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }
      // countryListView has no lookup of its own: it is the root cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here, but only after the countryList check
      // has passed.
      ConstraintLayout countryListView = (ConstraintLayout) rootView;
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      BelsaroEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.shadowLine;
      ConstraintLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }
      return new ArgFragmentCountryListBinding((ConstraintLayout) rootView, countryList,
          countryListView, navigationBar, searchEditText, shadowLine);
    }
    // Reached only by a break; e.g. if navigationBar is absent, id is still R.id.navigationBar and
    // the message ends with that resource's full name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
