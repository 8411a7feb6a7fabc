package com.belsaro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The option picker's root and search input, as OptionPickerTextWatcher reads them;
 * ArgFragmentOptionPickerBinding is the full binding of the same layout.
 */
public class OptionPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View searchInput;

  public OptionPickerBinding(@NonNull View rootView, @NonNull View searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
