/*
 * Binds the file list screen. bind resolves four child views by id and returns a binding over a
 * LinearLayout root, throwing on the first missing view. Two fields have names that differ from
 * their ids: toolbar is found by navigationBar and composeView by sheets_view.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_form_files: the navigation bar (toolbar), the files list, the done button
 * and the ComposeView that holds the sheets.
 */
public final class ArgFragmentFormFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BelsaroNavigationBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BelsaroButton actionButton;

  @NonNull
  public final ComposeView composeView;

  public ArgFragmentFormFilesBinding(@NonNull LinearLayout rootView,
      @NonNull BelsaroNavigationBar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull BelsaroButton actionButton, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentFormFilesBinding bind(@NonNull View rootView) {
    // The field is toolbar, but the id searched is R.id.navigationBar; renaming either side means
    // keeping this pairing in step.
    int id = R.id.navigationBar;
    BelsaroNavigationBar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar != null) {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView != null) {
        id = R.id.actionButton;
        BelsaroButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
          // composeView is found under R.id.sheets_view, not under an id named after the field.
          id = R.id.sheets_view;
          ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
          if (composeView != null) {
            // The root is cast to LinearLayout only after all four lookups succeed, so a root of
            // another type passes every id check and then throws ClassCastException.
            return new ArgFragmentFormFilesBinding((LinearLayout) rootView, toolbar, recyclerView,
                actionButton, composeView);
          }
        }
      }
    }
    // id holds the last id tried, e.g. R.id.actionButton when the button is missing, and its full
    // resource name ends the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
