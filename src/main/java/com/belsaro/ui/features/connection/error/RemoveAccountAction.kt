package com.belsaro.ui.features.connection.error

import com.belsaro.ui.utils.Event

internal class RemoveAccountAction(private val fragment: LinkItemErrorFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Null (the search's reset) is skipped; the cast throws if the value is not an Event.
        // True is passed to handleErrorEvent.
        (value as Event<Throwable?>?)?.let { fragment.navigationHost.value.handleErrorEvent(it, true) }
    }
}
