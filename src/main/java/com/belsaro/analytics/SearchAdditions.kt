package com.belsaro.analytics

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent

/** The tracker the search screens inject for their user actions. */
internal typealias SearchAnalytics = LinkEventTracker

/** The tracker the search screens inject for their screen views. */
internal typealias ScreenAnalytics = LinkEventTracker

/** The shared analytics state (the link item the next events are about). */
internal typealias AnalyticsContext = AnalyticsTracker

/**
 * Sends analytics events ([track], [trackEvent] with an event) and UI events for the host's
 * onUIEvent ([trackEvent] with a name).
 */
internal class EventTracker(
    val analytics: AnalyticsTracker,
    val uiEventsDispatcher: UiEventsDispatcher,
) {
    fun track(event: UserActionEvent, properties: Map<String, Any?>) =
        analytics.trackEvent(event, properties)

    fun track(screen: ScreenViewEvent, properties: Map<String, Any?>) =
        analytics.trackScreen(screen, properties)

    fun trackEvent(event: UserActionEvent, properties: Map<String, Any?>) =
        analytics.trackEvent(event, properties)

    fun trackEvent(event: String, properties: Map<String, Any?> = emptyMap()) =
        uiEventsDispatcher.dispatch(event, properties)
}

internal fun AnalyticsTracker.track(event: UserActionEvent, properties: Map<String, Any?>) =
    trackEvent(event, properties)

internal fun AnalyticsTracker.track(event: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(event, properties)

internal fun AnalyticsTracker.trackUserAction(event: UserActionEvent, properties: Map<String, Any?>) =
    trackEvent(event, properties)

internal fun AnalyticsTracker.trackScreenView(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(screen, properties)

/** The id of the link item the next events are about (sent as "linkItem"). */
internal var AnalyticsTracker.linkItemId: String?
    get() = linkItem
    set(value) {
        linkItem = value
    }

/** Sends a UI event (host onUIEvent) by its name. */
internal fun UiEventsDispatcher.trackEvent(event: String, properties: Map<String, Any?> = emptyMap()) =
    dispatch(event, properties)

/** Reports a screen view with its properties. */
internal fun ConnectionEventLogger.trackEvent(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    analytics.trackScreen(screen, properties)

/** Reports a screen view with its properties, as given. */
internal fun ConnectionEventLogger.reportEventRaw(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    analytics.trackScreen(screen, properties)

/** Reports a screen view without properties. */
internal fun ConnectionEventLogger.trackScreenView(screen: ScreenViewEvent) =
    analytics.trackScreen(screen, emptyMap())

/** The screen-view logger of the payroll provider screens. */
internal typealias AnalyticsManager = ConnectionEventLogger

/** The event tracker of the payroll provider screens. */
internal typealias TrackEventManager = LinkEventTracker

/**
 * Sets the link item the next events are about: its id, status, whether it is a grouping and
 * whether it is a standalone (scannerless) item.
 */
internal fun AnalyticsTracker.setLinkItem(id: String, status: String?, isGrouping: Boolean, isStandalone: Boolean) {
    linkItem = id
    internalItemStatus = status
    this.isGrouping = isGrouping
    scannerlessFlow = isStandalone
}
