package com.belsaro.analytics

import com.belsaro.analytics.data.AnalysisStatus
import com.belsaro.analytics.data.AnalyticsAccount
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent

/** The account status and user profile screens inject the tracker for their screen views. */
internal typealias ScreenViewTracker = LinkEventTracker

/** The user profile screen injects the tracker for its user actions. */
internal typealias UserActionTracker = LinkEventTracker

/** Sends a user action. */
internal fun AnalyticsTracker.logUserEvent(event: UserActionEvent, properties: Map<String, Any?>) =
    trackEvent(event, properties)

/** Sends a screen view. */
internal fun AnalyticsTracker.logScreenViewEvent(screen: ScreenViewEvent, properties: Map<String, Any?>) =
    trackScreen(screen, properties)

/** Sends a screen view with no properties. */
internal fun ConnectionEventLogger.trackEvent(screen: ScreenViewEvent) =
    analytics.trackScreen(screen, emptyMap())

/**
 * The error screen was shown: the analytics error event (with the same type, message and
 * details as the host's onError) and the "error - opened" UI event.
 */
internal fun ConnectionEventLogger.trackError(errorCode: String, errorMessage: String, errorDetails: String?) =
    logError(errorCode, errorMessage, errorDetails)

/** The analytics tracker the account error screen sends its user actions with. */
internal val LinkEventTracker.eventManager: AnalyticsTracker
    get() = analytics

/** Sends a user action with no properties. */
internal fun LinkEventTracker.trackEvent(event: UserActionEvent) =
    analytics.trackEvent(event, emptyMap())

/** Sends a user action. */
internal fun LinkEventTracker.trackEvent(event: UserActionEvent, properties: Map<String, Any?>) =
    analytics.trackEvent(event, properties)

/** The user profile was shown (no employment history): its accounts and their states. */
internal fun LinkEventTracker.trackUserProfile(accounts: List<AnalyticsAccount>) =
    analytics.trackScreen(ScreenViewEvent.USER_PROFILE, mapOf("accounts" to accounts))

/** The employment history analysis shown on the user profile changed. */
internal fun LinkEventTracker.trackAnalysisStatusChanged(
    employmentHistoryState: AnalysisStatus,
    employmentHistoryLength: Int,
    items: List<AnalyticsAccount>,
    employmentLength: String,
) = analytics.trackEvent(
    UserActionEvent.EH_USER_PROFILE_STATUS_CHANGED,
    mapOf(
        "employmentHistoryState" to employmentHistoryState,
        "employmentHistoryLength" to employmentHistoryLength,
        "accounts" to items,
        "employmentLength" to employmentLength,
    )
)
