/*
 * Passes each refresh error event to handleErrorEvent on the navigation entry view model, with
 * true.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.utils.Event

internal class UserProfileSelectionHandler(private val fragment: UserProfileFragment) : (Event<Throwable?>) -> Unit {
    override fun invoke(event: Event<Throwable?>) {
        val response = fragment.navEntryViewModel.value
        response.handleErrorEvent(event, true)
    }
}
