package com.belsaro.analytics

import com.belsaro.analytics.data.LoginFlow
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent

/** The user action screens name the analytics and UI events tracker of the logger tracker. */
internal val ConnectionEventLogger.tracker: EventTracker
    get() = EventTracker(analytics, uiEventsDispatcher)

/** The connecting screen sends its screen views through screenTracker. */
internal val ConnectionEventLogger.screenTracker: AnalyticsTracker
    get() = analytics

/** The connecting screen's progress sheet sends its screen view through eventTracker. */
internal val ConnectionEventLogger.eventTracker: AnalyticsTracker
    get() = analytics

/**
 * The MFA screen was shown. The error code and message are only set when the screen shows an
 * error.
 */
internal fun ConnectionEventLogger.trackMfa(
    mfaLabel: String?,
    mfaMessage: String,
    mfaType: String,
    context: LoginFlow,
    errorCode: String?,
    errorMessage: String?,
) = analytics.trackScreen(
    ScreenViewEvent.MFA,
    mapOf(
        "mfaType" to mfaType,
        "mfaMessage" to mfaMessage,
        "mfaLabel" to mfaLabel,
        "context" to context,
        "errorCode" to errorCode,
        "errorMessage" to errorMessage,
    )
)

/**
 * The user submitted the MFA code; the properties are those of the screen view.
 */
internal fun LinkEventTracker.trackMfaSubmitted(
    mfaType: String,
    mfaMessage: String?,
    mfaLabel: String?,
    context: LoginFlow,
) = analytics.trackEvent(
    UserActionEvent.MFA_SUBMITTED,
    mapOf(
        "mfaType" to mfaType,
        "mfaMessage" to mfaMessage,
        "mfaLabel" to mfaLabel,
        "context" to context,
    )
)
