package com.belsaro.analytics

/**
 * The name of the link item the next events are about; it is reported with the link item
 * (as its internal item status).
 */
internal var AnalyticsTracker.linkItemName: String?
    get() = internalItemStatus
    set(value) {
        internalItemStatus = value
    }

/**
 * The account whose user forms the next events are about (reported as "accountId").
 */
internal var AnalyticsTracker.formId: String?
    get() = accountId
    set(value) {
        accountId = value
    }

/** Sends a user action. */
internal fun LinkEventTracker.track(
    event: com.belsaro.analytics.events.UserActionEvent,
    properties: Map<String, Any?> = emptyMap(),
) = analytics.trackEvent(event, properties)
