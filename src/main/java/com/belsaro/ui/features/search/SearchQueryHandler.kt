package com.belsaro.ui.features.search

import com.belsaro.ui.utils.Event

class SearchQueryHandler(private val fragment: SearchFragment) : (Event<*>) -> Unit {
    /**
     * Every event goes to the view model's error handling, always with true.
     */
    override fun invoke(event: Event<*>): Unit = fragment.viewModel.value.handleErrorEvent(event, true)
}
