/*
 * Forwards a named UI event to the host's onUIEvent callback, adding link token, account, item and
 * deep-link values. If no callback is set, the event is only logged.
 */
package com.belsaro.analytics

import android.util.Log
import com.belsaro.LinkSession
import com.belsaro.UIEvent

internal class UiEventsDispatcher(
    private val config: LinkSession,
    private val analytics: AnalyticsTracker
) {
    fun dispatch(
        event: String,
        props: Map<String, Any?> = emptyMap(),
        deepLink: Boolean? = null
    ) {
        // Caller props are added last, so a prop with the same key replaces a base value. deepLink
        // falls back to config.hasSingleItem() when not given.
        val values = mapOf(
            "userId" to analytics.getLinkToken(),
            "accountId" to analytics.accountId,
            "itemId" to analytics.linkItem,
            "deepLink" to (deepLink ?: config.hasSingleItem()),
        ) + props

        // Null values are dropped, so the host only ever receives non-null properties.
        val properties = values.mapNotNull { (key, value) ->
            value?.let { key to it }
        }.toMap()

        Log.d("UiEventsDispatcher", "name: $event; props; $properties")

        config.onUIEvent?.invoke(
            UIEvent(
                name = event,
                properties = properties,
            )
        )
    }
}
