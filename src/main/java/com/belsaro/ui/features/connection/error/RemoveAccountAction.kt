package com.belsaro.ui.features.connection.error

import com.belsaro.ui.utils.Event

internal class RemoveAccountAction(private val fragment: LinkItemErrorFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The null that resets the last result (the search does) carries no event. True is
        // passed to handleErrorEvent.
        (p1 as? Event<Throwable?>)?.let { fragment.navigationHost.value.handleErrorEvent(it, true) }
    }
}
