/*
 * Wraps a form selection item whose only child view is a selector input. bind looks that input up
 * by id under the given root and wraps both in a binding, or throws a NullPointerException naming
 * the id when the input is absent. getRoot returns the root as a ConstraintLayout.
 */
package com.belsaro.databinding;

import android.view.View;
import com.belsaro.ui.components.BelsaroSelectorInput;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ArgFormsSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BelsaroSelectorInput selectorInput;

  public ArgFormsSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroSelectorInput selectorInput) {
    this.rootView = rootView;
    this.selectorInput = selectorInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArgFormsSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectorInput;
      BelsaroSelectorInput selectorInput = ViewBindings.findChildViewById(rootView, id);
      if (selectorInput == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException.
      return new ArgFormsSelectionItemBinding((ConstraintLayout) rootView, selectorInput);
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
