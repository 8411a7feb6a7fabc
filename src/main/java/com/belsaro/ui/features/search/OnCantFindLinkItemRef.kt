/*
 * Handles a tap on the "can't find" action. It records an analytics event with the current term
 * and the no-result flow name, hides the keyboard, reads the query from whichever input is active
 * and starts the no-link-item flow. Any exception is passed to the fragment's error handler.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.ui.utils.handleNoLinkItemFlow

internal class OnCantFindLinkItemRef(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        try {
            val linkEventTracker = fragment.linkEventTracker.value
            // A blank query is sent to analytics as null rather than as an empty string.
            val term = fragment.query.nullIfBlank()
            val noResultsFlow = fragment.viewModel.noLinkItemFlow()?.flowName()
            linkEventTracker.analytics.track(UserActionEvent.CANT_FIND_YOUR_EMPLOYER_CLICKED, mapOf(Pair("term", term), Pair("noResultsFlow", noResultsFlow)))
            fragment.view?.hideKeyboard()
            // In text input mode the query comes from the grouping edit text; otherwise it comes
            // from the standard search input.
            val searchInput = if (fragment.isTextInputMode) {
                fragment.binding.groupingSearchEditText.text.toString()
            } else {
                fragment.binding.searchInput.text
            }
            handleNoLinkItemFlow(fragment, searchInput)
        } catch (e: Exception) {
            // never returns
            fragment.handleError(e)
        }
    }

}
