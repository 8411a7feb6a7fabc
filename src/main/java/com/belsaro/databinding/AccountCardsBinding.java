package com.belsaro.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroAccountCard;

/**
 * The root is itself a card, and leftCard is a second card held next to it.
 */
public final class AccountCardsBinding implements ViewBinding {
  @NonNull
  public final BelsaroAccountCard rootView;

  @NonNull
  public final BelsaroAccountCard leftCard;

  public AccountCardsBinding(@NonNull BelsaroAccountCard rootView,
      @NonNull BelsaroAccountCard leftCard) {
    this.rootView = rootView;
    this.leftCard = leftCard;
  }

  @Override
  @NonNull
  public BelsaroAccountCard getRoot() {
    return rootView;
  }
}
