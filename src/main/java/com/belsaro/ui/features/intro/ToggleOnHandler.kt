/*
 * Passes each error event to the fragment's error handler with the flag set to true.
 */
package com.belsaro.ui.features.intro

import com.belsaro.ui.utils.Event

internal class ToggleOnHandler(private val fragment: IntroFragment) : Function1<Event<out Throwable?>, Unit> {
    override fun invoke(event: Event<out Throwable?>) {
        fragment.errorHandler.value.handleErrorEvent(event, true)
    }
}
