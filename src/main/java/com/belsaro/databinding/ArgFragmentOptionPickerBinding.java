/*
 * Binds the option picker screen through OptionPickerBinding rather than implementing ViewBinding
 * directly. The constructor hands the root and the search field to the superclass and also keeps
 * both under its own names. bind finds four child views in order and throws on the first missing
 * one.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_option_picker: navigation bar, search input, option list and the shadow line
 * under the bar. The root is the screenView; the search input is also the picker's searchInput.
 */
public final class ArgFragmentOptionPickerBinding extends OptionPickerBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  /**
   * The same object as the root passed to the superclass; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout screenView;

  @NonNull
  public final BelsaroEditText searchEditText;

  @NonNull
  public final ConstraintLayout shadowLine;

  public ArgFragmentOptionPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull BelsaroNavigationBar navigationBar,
      @NonNull BelsaroEditText searchEditText, @NonNull ConstraintLayout shadowLine) {
    // The superclass receives the root and searchEditText before the fields here are set, so both
    // refer to the same two views.
    super(rootView, searchEditText);
    this.list = list;
    this.navigationBar = navigationBar;
    this.screenView = rootView;
    this.searchEditText = searchEditText;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns screenView, this class's own reference to the root, typed as ConstraintLayout.
    return screenView;
  }

  @NonNull
  public static ArgFragmentOptionPickerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the throw can name whichever one was null.
    int id = R.id.list;
    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      id = R.id.navigationBar;
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar != null) {
        id = R.id.searchEditText;
        BelsaroEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
        if (searchEditText != null) {
          id = R.id.shadowLine;
          ConstraintLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
          if (shadowLine != null) {
            // Fails with ClassCastException if the root is not a ConstraintLayout.
            return new ArgFragmentOptionPickerBinding((ConstraintLayout) rootView, list,
                navigationBar, searchEditText, shadowLine);
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
