package com.belsaro.analytics

import com.belsaro.analytics.events.ScreenViewEvent

/** Sends the intro's screen view. */
internal fun AnalyticsTracker.logIntro(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(screen, properties)

/**
 * Reports the session's configured link items (clientSetLinkItems) by name, or by id while the
 * name is unknown.
 */
internal fun AnalyticsTracker.updateItemNames(names: Map<String, String?>) {
    clientSetLinkItems = ArrayList(names.map { (id, name) -> name ?: id })
}
