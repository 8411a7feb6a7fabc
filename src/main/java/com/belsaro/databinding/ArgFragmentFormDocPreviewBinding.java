/*
 * Holds typed references to the document preview screen's root and seven views. The constructor
 * takes one argument per view and fills both fields of each pair from it, so the fourteen child
 * fields always form seven identical pairs. bind does no lookup itself and returns the result of
 * DocPreviewBindingFactory.INSTANCE for the given root.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroHeaderView;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.features.forms.DocPreviewBindingFactory;

/**
 * Binds arg_fragment_form_doc_preview. The preview screen and its image sizer name the views
 * differently from the layout ids, so each view is held under both names.
 */
public final class ArgFragmentFormDocPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroButton docUploadButton;

  @NonNull
  public final BelsaroButton actionButton;

  @NonNull
  public final BelsaroHeaderView header;

  @NonNull
  public final BelsaroHeaderView headerView;

  @NonNull
  public final BelsaroNavigationBar navigationBar;

  @NonNull
  public final BelsaroNavigationBar toolbar;

  @NonNull
  public final ConstraintLayout previewImageContainerView;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final AppCompatImageView previewImageView;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final ComposeView sheetsView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final BelsaroTextView subtitle;

  @NonNull
  public final BelsaroTextView descriptionTextView;

  /**
   * Stores the arguments as given, with no check that they are non-null or belong to one
   * hierarchy.
   */
  public ArgFragmentFormDocPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroButton docUploadButton, @NonNull BelsaroHeaderView header,
      @NonNull BelsaroNavigationBar navigationBar,
      @NonNull ConstraintLayout previewImageContainerView,
      @NonNull AppCompatImageView previewImageView, @NonNull ComposeView sheetsView,
      @NonNull BelsaroTextView subtitle) {
    this.rootView = rootView;
    this.docUploadButton = docUploadButton;
    // Each alias is assigned from the same parameter as its source; e.g. actionButton and
    // docUploadButton are one button, so disabling either disables both.
    this.actionButton = docUploadButton;
    this.header = header;
    this.headerView = header;
    this.navigationBar = navigationBar;
    this.toolbar = navigationBar;
    this.previewImageContainerView = previewImageContainerView;
    this.previewContainer = previewImageContainerView;
    this.previewImageView = previewImageView;
    this.previewImage = previewImageView;
    this.sheetsView = sheetsView;
    this.composeView = sheetsView;
    this.subtitle = subtitle;
    this.descriptionTextView = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFragmentFormDocPreviewBinding bind(@NonNull View rootView) {
    // No lookups happen here; the factory decides how the views are found and what happens when
    // one is absent.
    return DocPreviewBindingFactory.INSTANCE.invoke(rootView);
  }
}
