/*
 * Forwards each string it is given to the fragment's debounceSearch.
 */
package com.belsaro.ui.features.search

internal class DebounceSearchFunctionReference(private val fragment: SearchFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.debounceSearch(query)
    }
}
