/*
 * Binds one card row of the pay distribution edit list, with a FrameLayout root. The inflate
 * overloads inflate the row layout and delegate to bind. bind takes the root itself as the
 * container, then finds the five remaining children by id in order. The first one missing stops
 * the lookup and makes bind throw NullPointerException with that id's resource name. The
 * constructor is private, so rows are created only through bind.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binds arg_pd_edit_card_item: one card row of the pay distribution edit list.
 */
public final class ArgPdEditCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout object as rootView, exposed under a second name; padding or listeners set
   * on one apply to the other.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout rootBox;

  @NonNull
  public final BelsaroTextView cardName;

  @NonNull
  public final BelsaroTextView newCardBadge;

  @NonNull
  public final BelsaroTextView staticTagLabel;

  @NonNull
  public final ImageButton optionsButton;

  /**
   * Receives the root twice, as rootView and as container; bind passes the same cast object for
   * both.
   */
  private ArgPdEditCardItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ConstraintLayout rootBox, @NonNull BelsaroTextView cardName, @NonNull BelsaroTextView newCardBadge, @NonNull BelsaroTextView staticTagLabel, @NonNull ImageButton optionsButton) {
    this.rootView = rootView;
    this.container = container;
    this.rootBox = rootBox;
    this.cardName = cardName;
    this.newCardBadge = newCardBadge;
    this.staticTagLabel = staticTagLabel;
    this.optionsButton = optionsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, which suits list adapters that attach the row later, but the root's
   * layout_ attributes are then not applied here.
   */
  @NonNull
  public static ArgPdEditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArgPdEditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the row by hand when asked; attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.arg_pd_edit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in declaration order; the first missing one is named in the exception.
   */
  @NonNull
  public static ArgPdEditCardItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the throw below names the first child that was not
    // found.
    int id;
    missingId: {
      // Not looked up: the root itself is the container, so this cast is the only thing that can
      // fail at this step, and it fails with ClassCastException rather than the missing-view
      // message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rootBox;
      ConstraintLayout rootBox = ViewBindings.findChildViewById(rootView, id);
      if (rootBox == null) {
        break missingId;
      }

      id = R.id.cardName;
      BelsaroTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.newCardBadge;
      BelsaroTextView newCardBadge = ViewBindings.findChildViewById(rootView, id);
      if (newCardBadge == null) {
        break missingId;
      }

      id = R.id.staticTagLabel;
      BelsaroTextView staticTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (staticTagLabel == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      // For example, if staticTagLabel is missing, the break skips this return, and id still
      // equals R.id.staticTagLabel when the message is built.
      return new ArgPdEditCardItemBinding((FrameLayout) rootView, container, rootBox, cardName, newCardBadge, staticTagLabel, optionsButton);
    }
    // getResourceName gives the id's package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
