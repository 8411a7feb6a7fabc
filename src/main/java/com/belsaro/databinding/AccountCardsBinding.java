/*
 * View binding for arg_account_cards, whose root view is itself the card. inflate inflates
 * detached, optionally attaches to parent, then hands the root to bind, which casts it and looks
 * up no child ids.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroAccountCard;

/**
 * Binding of arg_account_cards: the root is itself the card, content.
 */
public final class AccountCardsBinding implements ViewBinding {
  @NonNull
  public final BelsaroAccountCard rootView;

  @NonNull
  public final BelsaroAccountCard content;

  public AccountCardsBinding(@NonNull BelsaroAccountCard rootView,
      @NonNull BelsaroAccountCard content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public BelsaroAccountCard getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so bind always gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.arg_account_cards, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCardsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a BelsaroAccountCard.
    BelsaroAccountCard content = (BelsaroAccountCard) rootView;
    return new AccountCardsBinding(content, content);
  }
}
