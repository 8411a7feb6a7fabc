/*
 * Wraps the screen shown after an item is removed. bind looks up six views by id, nested so each
 * lookup runs only after the previous one succeeded. It then passes them with the root to the
 * constructor. The logo image and its progress bar are separate fields, and this class does not
 * tie their state together.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_fragment_link_item_successfully_removed: the done and return-to-search buttons, the
 * item logo with its progress bar, the navigation bar and the title.
 */
public final class ArgFragmentLinkItemSuccessfullyRemovedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * doneButton and returnToSearchButton share the BelsaroButton type. Only their distinct ids tell
   * them apart, so swapping the ids in the layout swaps their roles without any error.
   */
  @NonNull
  public final BelsaroButton doneButton;

  @NonNull
  public final ImageView linkItemLogoImageView;

  @NonNull
  public final ProgressBar linkItemLogoProgressBar;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroButton returnToSearchButton;

  @NonNull
  public final BelsaroTextView successTitle;

  /**
   * Public, so it can be called without the checks in bind. The caller must then pass non-null
   * views from the same tree.
   */
  public ArgFragmentLinkItemSuccessfullyRemovedBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroButton doneButton, @NonNull ImageView linkItemLogoImageView, @NonNull ProgressBar linkItemLogoProgressBar, @NonNull BelsaroNavigationBar navigationBar, @NonNull BelsaroButton returnToSearchButton, @NonNull BelsaroTextView successTitle) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.linkItemLogoImageView = linkItemLogoImageView;
    this.linkItemLogoProgressBar = linkItemLogoProgressBar;
    this.navigationBar = navigationBar;
    this.returnToSearchButton = returnToSearchButton;
    this.successTitle = successTitle;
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
  public static ArgFragmentLinkItemSuccessfullyRemovedBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. For example, when the progress bar is absent, id is
    // R.id.linkItemLogoProgressBar at the throw and the message names it.
    int id;
    id = R.id.doneButton;
    BelsaroButton doneButton = ViewBindings.findChildViewById(rootView, id);
    if (doneButton != null) {
      id = R.id.linkItemLogoImageView;
      ImageView linkItemLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkItemLogoImageView != null) {
        id = R.id.linkItemLogoProgressBar;
        ProgressBar linkItemLogoProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (linkItemLogoProgressBar != null) {
          id = R.id.navigationBar;
          BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
          if (navigationBar != null) {
            id = R.id.returnToSearchButton;
            BelsaroButton returnToSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (returnToSearchButton != null) {
              id = R.id.successTitle;
              BelsaroTextView successTitle = ViewBindings.findChildViewById(rootView, id);
              if (successTitle != null) {
                // Requires a ConstraintLayout root; another root type throws ClassCastException
                // here.
                return new ArgFragmentLinkItemSuccessfullyRemovedBinding((ConstraintLayout) rootView, doneButton, linkItemLogoImageView, linkItemLogoProgressBar, navigationBar, returnToSearchButton, successTitle);
              }
            }
          }
        }
      }
    }
    // Reached only when one of the six checks above fails.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
