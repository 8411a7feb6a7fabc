/*
 * Forwards each error event to the fragment's error handler, always passing true as the second
 * argument.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

internal class SearchQueryHandler(private val fragment: SearchFragment) : (Event<Throwable?>) -> Unit {
    override fun invoke(event: Event<Throwable?>): Unit = fragment.errorHandler.handleErrorEvent(event, true)
}
