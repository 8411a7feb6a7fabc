/*
 * Reacts to edits in an option picker's search field by filtering the fragment's adapter with the
 * typed text and redrawing the list. While the fragment's fresh flag is set, the next change
 * clears the field instead of filtering, and the flag is then reset so later edits filter
 * normally.
 */
package com.belsaro.ui.features.common;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.databinding.OptionPickerBinding;

public final class OptionPickerTextWatcher implements TextWatcher {

    public final OptionPickerFragment fragment;

    public final OptionPickerBinding binding;

    public OptionPickerTextWatcher(OptionPickerFragment optionPickerFragment, OptionPickerBinding optionPickerBinding) {
        this.fragment = optionPickerFragment;
        this.binding = optionPickerBinding;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // fresh is read from the fragment on every change, so the fragment can re-arm the clearing
        // step at any time.
        if (this.fragment.fresh) {
            ((AppCompatEditText) this.binding.searchInput).getEditableText().clear();
            this.fragment.fresh = false;
            return;
        }
        // A null adapter skips both the filtering and the redraw below.
        OptionPickerAdapter optionPickerAdapter = this.fragment.adapter;
        if (optionPickerAdapter != null) {
            // String.valueOf turns the CharSequence into a String; a null sequence would become
            // the text "null".
            optionPickerAdapter.filterItems(String.valueOf(s));
        }
        RecyclerView.Adapter recyclerAdapter = this.fragment.adapter;
        if (recyclerAdapter != null) {
            // The full redraw comes after filtering so the list shows the filtered items.
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
