package com.belsaro.ui.features.connection.error

import com.belsaro.ui.utils.Event

internal class RemoveAccountAction(private val fragment: LinkItemErrorFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws if the value is null or not an Event. True is passed to
        // handleErrorEvent.
        fragment.navigationHost.value.handleErrorEvent(p1 as Event<Throwable?>, true)
    }
}
