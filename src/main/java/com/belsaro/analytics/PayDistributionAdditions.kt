package com.belsaro.analytics

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent

/*
 * Names under which the pay distribution screens reach the analytics trackers.
 */

/** Screen views and legacy UI events of the pay distribution edit screen. */
internal typealias DdsAnalytics = LinkEventTracker

/** User actions of the pay distribution screens. */
internal typealias PayDistributionAnalytics = LinkEventTracker

/** Analytics of the allocation type selection screen. */
internal typealias FragmentAnalyticsTracker = LinkEventTracker

/** Screen views, UI events and the completion report of the entire-allocation screen. */
internal typealias AnalyticsDispatcher = ConnectionEventLogger

/** The UI events sent to the host (onUIEvent) under their legacy names. */
internal val LinkEventTracker.legacyTracker: UiEventsDispatcher
    get() = uiEventsDispatcher

internal val LinkEventTracker.eventLogger: AnalyticsTracker
    get() = analytics

internal val ConnectionEventLogger.eventLogger: AnalyticsTracker
    get() = analytics

internal val ConnectionEventLogger.trackScreenManager: AnalyticsTracker
    get() = analytics

internal val ConnectionEventLogger.logger: UiEventsDispatcher
    get() = uiEventsDispatcher

/** Reports that the pay distribution finished, as the success screen does. */
internal fun ConnectionEventLogger.trackCompleted(payDistribution: Boolean) =
    logConnectionResult(payDistribution)

internal fun UiEventsDispatcher.log(event: String) = dispatch(event)

internal fun AnalyticsTracker.logEvent(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(screen, properties)

internal fun AnalyticsTracker.logEvent(event: UserActionEvent, properties: Map<String, Any?>) =
    trackEvent(event, properties)

internal fun AnalyticsTracker.trackEvent(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(screen, properties)

/** Sends a legacy UI event through the given tracker. */
internal fun trackEvent(tracker: EventTracker, event: String, properties: Map<String, Any?>) =
    tracker.trackEvent(event, properties)
