/*
 * Binds the pay distribution edit list's section header, a FrameLayout root holding one title
 * view. The inflate overloads create the header layout and pass its root to bind. bind finds the
 * title by id and builds the binding through the private constructor, or throws
 * NullPointerException naming the id when the title is absent.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_pd_edit_section_header: a section title of the pay distribution edit list.
 */
public final class ArgPdEditSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BelsaroTextView title;

  private ArgPdEditSectionHeaderBinding(@NonNull FrameLayout rootView, @NonNull BelsaroTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root without LayoutParams from a parent until something adds it.
   */
  @NonNull
  public static ArgPdEditSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgPdEditSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the view itself when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.arg_pd_edit_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgPdEditSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labelled block has one exit: a null title breaks to the throw, otherwise
    // the return runs.
    missingId: {
      id = R.id.title;
      BelsaroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; another root type fails with ClassCastException instead of
      // the missing-view error.
      return new ArgPdEditSectionHeaderBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
