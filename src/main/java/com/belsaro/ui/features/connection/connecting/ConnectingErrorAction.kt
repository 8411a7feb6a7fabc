package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.utils.Event

// Hands a connection error to the navigation controller.
internal class ConnectingErrorAction(
    private val fragment: LinkItemConnectingFragment,
    private val error: Throwable,
) : Function0<Unit> {
        override fun invoke() {
            // The error is wrapped in a new Event before it is handed on.
            fragment.navigationController.value.handleErrorEvent(Event(error), true)
        }
}
