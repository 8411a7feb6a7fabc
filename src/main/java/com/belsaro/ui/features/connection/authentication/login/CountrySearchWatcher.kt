package com.belsaro.ui.features.connection.authentication.login

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import com.belsaro.databinding.CountryListBinding

/**
 * Listener to filter the list by search input
 *
 * @property fragment instance to access/call necessary access/methods
 * @property binding instance to access the views
 */
internal class CountrySearchWatcher(
    private val fragment: CountryListFragment,
    private val binding: CountryListBinding
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Handles the user text input and clears out the search input on the first run
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The first text change clears the field instead of filtering, and the flag is reset so
        // later changes filter.
        if (fragment.firstRun) {
            binding.searchEditText.editableText.clear()
            fragment.firstRun = false
        } else {
            fragment.countryListAdapter.filter(text.toString())
            // A full refresh is needed because filter changes the adapter data without notifying
            // it.
            fragment.countryListAdapter.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(text: Editable?) {}
}
