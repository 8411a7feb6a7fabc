/*
 * Creates a new SearchController from the fragment's config each time it is invoked.
 */
package com.belsaro.ui.features.search

internal class SuggestionsControllerProvider internal constructor(private val fragment: SearchFragment) : Function0<SearchController> {
    override fun invoke(): SearchController {
        return SearchController(fragment.config)
    }
}
