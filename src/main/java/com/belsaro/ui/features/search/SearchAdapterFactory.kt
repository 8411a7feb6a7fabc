/*
 * Builds a new SearchViewController from the fragment's config on each call.
 */
package com.belsaro.ui.features.search

internal class SearchAdapterFactory(private val fragment: SearchFragment) : Function0<SearchViewController> {
    override fun invoke(): SearchViewController = SearchViewController(fragment.config)
}
