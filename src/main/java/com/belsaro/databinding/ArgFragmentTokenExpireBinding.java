package com.belsaro.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_token_expire: the navigation bar whose close button leaves Link while the
 * new user token is awaited.
 */
public final class ArgFragmentTokenExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  public ArgFragmentTokenExpireBinding(@NonNull ConstraintLayout rootView, @NonNull BelsaroNavigationBar navigationBar) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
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
  public static ArgFragmentTokenExpireBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.navigationBar;
    BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
    if (navigationBar != null) {
      return new ArgFragmentTokenExpireBinding((ConstraintLayout) rootView, navigationBar);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
