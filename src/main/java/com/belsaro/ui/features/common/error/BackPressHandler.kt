/*
 * Forwards a one-shot true event to the activity's back-press dispatcher; false or already-handled
 * events do nothing.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.ui.utils.Event

internal class BackPressHandler(val fragment: ErrorFragment) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        if (event.getContentIfNotHandled() ?: return) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
