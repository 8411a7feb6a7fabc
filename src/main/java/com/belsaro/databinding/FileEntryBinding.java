/*
 * Inflates and binds a file entry row. The two-argument inflate inflates the layout detached,
 * looks up seven views by id and keeps six, throwing with the name of the first view not found.
 * The three-argument inflate calls it and then adds the root to parent when asked. Because of this
 * split, attaching happens only after every required view has been found.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class FileEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fileIcon;

  @NonNull
  public final ConstraintLayout iconBackground;

  @NonNull
  public final BelsaroTextView fileName;

  @NonNull
  public final AppCompatImageView removalIcon;

  @NonNull
  public final BelsaroTextView fileStatus;

  @NonNull
  public final ProgressBar spinner;

  /**
   * Parameter order puts spinner before fileName, unlike the field order above; callers must
   * follow it, and the two AppCompatImageView or the two BelsaroTextView parameters can be swapped
   * without a compile error.
   */
  public FileEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fileIcon, @NonNull ConstraintLayout iconBackground,
      @NonNull ProgressBar spinner, @NonNull BelsaroTextView fileName,
      @NonNull AppCompatImageView removalIcon, @NonNull BelsaroTextView fileStatus) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.iconBackground = iconBackground;
    this.spinner = spinner;
    this.fileName = fileName;
    this.removalIcon = removalIcon;
    this.fileStatus = fileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters here and may be null.
    View rootView = inflater.inflate(R.layout.arg_forms_files_entry, parent, false);
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks past the return to the throw below; lookups run in this order, so the
    // separator is checked first.
    missingId: {
      // Required in the layout, but not kept in the binding
      id = R.id.fileEntryBottomSeparator;
      View fileEntryBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fileEntryBottomSeparator == null) {
        break missingId;
      }

      id = R.id.fileEntryIconView;
      AppCompatImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileEntryIconViewBg;
      ConstraintLayout iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.fileEntrySpinnerView;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      BelsaroTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileRemovalIconView;
      AppCompatImageView removalIcon = ViewBindings.findChildViewById(rootView, id);
      if (removalIcon == null) {
        break missingId;
      }

      id = R.id.fileStatusTextView;
      BelsaroTextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; arguments follow the constructor's order, with
      // spinner before fileName.
      return new FileEntryBinding((ConstraintLayout) rootView, fileIcon, iconBackground, spinner,
          fileName, removalIcon, fileStatus);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a row, attached to [parent] when attachToParent is true.
   */
  @NonNull
  public static FileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    FileEntryBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true; if a view is absent, the throw above
    // happens before anything is attached.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
