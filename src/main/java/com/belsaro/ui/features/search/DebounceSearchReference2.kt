package com.belsaro.ui.features.search

/**
 * Callable form of debounceSearch, usable wherever a (String) -> Unit is expected.
 */
internal class DebounceSearchReference2(private val fragment: SearchFragment) : Function1<String, Unit> {
    override fun invoke(p0: String) = fragment.debounceSearch(p0)
}
