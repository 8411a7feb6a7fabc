/*
 * Callable object forwarding each query string to the fragment's debounceSearch.
 */
package com.belsaro.ui.features.search

internal class DebounceSearchReference2(private val fragment: SearchFragment) : Function1<String, Unit> {
    override fun invoke(query: String) = fragment.debounceSearch(query)
}
