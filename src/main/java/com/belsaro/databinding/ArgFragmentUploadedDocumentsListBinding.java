/*
 * Holds the uploaded documents list screen's navigation bar and its one RecyclerView, which is
 * exposed under two field names. Callers build it through the public constructor, because nothing
 * here inflates or looks views up.
 */
package com.belsaro.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_uploaded_documents_list; the files list is also the screen's items list.
 */
public final class ArgFragmentUploadedDocumentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filesRecyclerView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  /**
   * Takes a single RecyclerView and stores it twice, so an adapter or layout manager set through
   * either field is seen through the other.
   */
  public ArgFragmentUploadedDocumentsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filesRecyclerView, @NonNull BelsaroNavigationBar navigationBar) {
    this.rootView = rootView;
    this.filesRecyclerView = filesRecyclerView;
    this.itemsRecyclerView = filesRecyclerView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
