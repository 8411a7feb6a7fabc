package com.belsaro.ui.features.search

import android.text.Editable
import android.text.TextWatcher

/**
 * Watcher that passes every text change to the owner's performSearch.
 */
internal class SearchTextWatcher(val owner: SearchGroupingController) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This runs on every change. A null s becomes the text "null", which is passed on.
        owner.performSearch(s.toString())
    }
    override fun afterTextChanged(s: Editable?) { }
}
