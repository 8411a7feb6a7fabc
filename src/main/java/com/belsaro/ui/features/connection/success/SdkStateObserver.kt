/*
 * Forwards each global result event to the success fragment's error handler, always passing true.
 */
package com.belsaro.ui.features.connection.success

import com.belsaro.ui.utils.Event

internal class SdkStateObserver(private val fragment: LinkItemSuccessFragment) : Function1<Event<out Throwable?>, Unit> {
    override fun invoke(event: Event<out Throwable?>) {
        fragment.sdkLifecycle.handleErrorEvent(event, true)
    }
}
