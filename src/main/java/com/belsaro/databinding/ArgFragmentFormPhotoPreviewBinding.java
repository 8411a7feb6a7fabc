/*
 * Holds the photo preview screen's root and three views, each stored under two names, all passed
 * in through the constructor; this class does no lookup or inflation.
 */
package com.belsaro.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;

/**
 * Binds arg_fragment_form_photo_preview: the photo and the retake (back) and upload buttons.
 */
public final class ArgFragmentFormPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroButton cancelButton;

  @NonNull
  public final BelsaroButton backButton;

  @NonNull
  public final BelsaroButton confirmButton;

  @NonNull
  public final BelsaroButton uploadButton;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final ImageView photoImage;

  /**
   * Three view arguments fill six fields: backButton, uploadButton and photoImage are the same
   * objects as cancelButton, confirmButton and previewView, so a change made through one name
   * shows through the other.
   */
  public ArgFragmentFormPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroButton cancelButton, @NonNull BelsaroButton confirmButton,
      @NonNull ImageView previewView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.backButton = cancelButton;
    this.confirmButton = confirmButton;
    this.uploadButton = confirmButton;
    this.previewView = previewView;
    this.photoImage = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
