/*
 * Handles focus changes of the search input: gaining focus logs a focus event and sets the focused
 * state, and losing focus does nothing.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent

internal class InputFocusChangeHandler(
    private val receiver: SearchViewController
) : (Boolean) -> Unit {

    override fun invoke(isFocused: Boolean) {
        if (isFocused) {
            receiver.trackEventManager.analytics.trackEvent(UserActionEvent.SEARCH_FOCUS, mapOf())
            receiver.setState(SearchFocusState.FOCUSED)
        }
    }

}
