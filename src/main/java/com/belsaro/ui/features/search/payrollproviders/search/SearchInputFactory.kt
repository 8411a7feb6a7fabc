/*
 * Builds a SearchInput for a context, sends its text changes to the given callback and schedules
 * focus.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import android.content.Context
import com.belsaro.ui.features.search.SearchInput

internal class SearchInputFactory(
    private val onTextChanged: (term: String) -> Unit,
) : (Context) -> SearchInput {
    override fun invoke(context: Context): SearchInput {
        return SearchInput(context = context).apply {
            pendingFocusExpand = true
            this.onTextChanged = this@SearchInputFactory.onTextChanged
            // Posting defers focusing until the view is attached.
            post(FocusInputRunnable(this))
        }
    }
}
