/*
 * Binds an already inflated connections-count view. bind looks up the count text, icon and label
 * by id, casts the root to ConstraintLayout and returns them in a binding. If any lookup returns
 * null it throws instead, naming the first id that was not found.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class ConnectionsCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BelsaroTextView connectionsCount;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final BelsaroTextView label;

  public ConnectionsCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull BelsaroTextView connectionsCount, @NonNull View icon,
      @NonNull BelsaroTextView label) {
    this.rootView = rootView;
    this.connectionsCount = connectionsCount;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionsCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.connections_count;
      BelsaroTextView connectionsCount = ViewBindings.findChildViewById(rootView, id);
      if (connectionsCount == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      BelsaroTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ConnectionsCountBinding((ConstraintLayout) rootView, connectionsCount, icon,
          label);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
