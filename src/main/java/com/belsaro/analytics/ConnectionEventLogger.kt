/*
 * Reports connection outcomes and errors twice: as a screen view through AnalyticsTracker and as a
 * named UI event through UiEventsDispatcher. The screen is tracked first, so the tracker's last
 * screen already names it when the UI event is dispatched.
 */
package com.belsaro.analytics

import com.belsaro.LinkSession
import com.belsaro.analytics.events.ScreenViewEvent

internal class ConnectionEventLogger(
    val uiEventsDispatcher: UiEventsDispatcher,
    val analytics: AnalyticsTracker,
    private val config: LinkSession
) {
    /**
     * True maps to type "pd_success" and event "dds success - opened". False maps to
     * "connection_success" and "success - opened". Both are tracked under the CONNECTION_SUCCESS
     * screen.
     */
    fun logConnectionResult(successfulConnection: Boolean) {
        analytics.trackScreen(
            ScreenViewEvent.CONNECTION_SUCCESS,
            mapOf("type" to if (successfulConnection) "pd_success" else "connection_success")
        )

        uiEventsDispatcher.dispatch(
            event = if (successfulConnection) "dds success - opened" else "success - opened"
        )
    }

    /**
     * errorDetails may be null and is then sent as null; the UI event carries only errorType.
     */
    fun logError(
        errorType: String,
        errorMessage: String,
        errorDetails: String?
    ) {
        analytics.trackScreen(
            ScreenViewEvent.ERROR, mapOf(
                "errorType" to errorType,
                "errorMessage" to errorMessage,
                "errorDetails" to errorDetails
            )
        )

        uiEventsDispatcher.dispatch(
            "error - opened", mapOf("errorType" to errorType)
        )
    }
}
