package com.belsaro.ui.features.connection.success

import com.belsaro.ui.utils.Event

class SdkStateObserver(private val fragment: LinkItemSuccessFragment) : Function1<Event<*>, Unit> {
    override fun invoke(event: Event<*>) {
        // Passes every event on with the second argument fixed to true.
        fragment.sdkLifecycle.emitErrorEvent(event, true)
    }
}
