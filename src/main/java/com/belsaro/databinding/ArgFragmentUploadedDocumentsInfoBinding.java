/*
 * Holds the views of the uploaded documents info screen. There is no inflate or bind here, so
 * callers must find the views themselves and pass them to the public constructor. Five view
 * arguments fill eight fields: three fields are second names for other fields, so either name
 * reaches the same view object.
 */
package com.belsaro.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binds arg_fragment_uploaded_documents_info. Its primary button deletes all documents, its
 * secondary one opens their list; logosBinding is the included item logo.
 */
public final class ArgFragmentUploadedDocumentsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BelsaroButton deleteAllDocumentsButton;

  @NonNull
  public final BelsaroButton primaryButton;

  @NonNull
  public final LoadingBinding logosBinding;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final ComposeView sheetsView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BelsaroButton viewDocumentsButton;

  @NonNull
  public final BelsaroButton secondaryButton;

  /**
   * Does no lookup and no null checks; the caller must supply views that really belong to this
   * layout's root.
   */
  public ArgFragmentUploadedDocumentsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BelsaroButton deleteAllDocumentsButton, @NonNull LoadingBinding logosBinding,
      @NonNull BelsaroNavigationBar navigationBar, @NonNull ComposeView sheetsView,
      @NonNull BelsaroButton viewDocumentsButton) {
    this.rootView = rootView;
    this.deleteAllDocumentsButton = deleteAllDocumentsButton;
    // primaryButton is set from the same argument as deleteAllDocumentsButton, so a click listener
    // set through either name acts on one button.
    this.primaryButton = deleteAllDocumentsButton;
    this.logosBinding = logosBinding;
    this.navigationBar = navigationBar;
    this.sheetsView = sheetsView;
    // composeView and sheetsView are one ComposeView; content set through either name replaces
    // what was set through the other.
    this.composeView = sheetsView;
    this.viewDocumentsButton = viewDocumentsButton;
    // secondaryButton and viewDocumentsButton are the same button object.
    this.secondaryButton = viewDocumentsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
