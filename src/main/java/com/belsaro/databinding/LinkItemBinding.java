package com.belsaro.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Holds one link row's logo and title. getRoot returns the ConstraintLayout type, so callers need
 * no cast.
 */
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
}
