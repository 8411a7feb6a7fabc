/*
 * Mutable holder for one option picker's screen data; text fields start empty, options start as an
 * empty list, and selectedOption starts null with isSelected false.
 */
package com.belsaro.ui.features.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.belsaro.ui.model.OptionPickerItem;

public final class OptionPickerUiState {
    public String label = "";
    public List<OptionPickerItem> options = CollectionsKt.emptyList();
    public String query = "";
    public OptionPickerItem selectedOption;
    public boolean isSelected;
}
