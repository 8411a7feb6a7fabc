package com.belsaro.analytics

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent

/** Sends a screen view, for callers that name the properties eventMap. */
internal fun AnalyticsTracker.dispatch(event: ScreenViewEvent, eventMap: Map<String, Any?>) =
    trackScreen(event, eventMap)

/** Sends a user action, for callers that name the properties eventMap. */
internal fun AnalyticsTracker.dispatch(event: UserActionEvent, eventMap: Map<String, Any?>) =
    trackEvent(event, eventMap)

/** The login screens name the same analytics and UI events tracker eventTracker. */
internal val LinkEventTracker.eventTracker: EventTracker get() = tracker

/** A term typed in the country search of a phone field. */
internal fun LinkEventTracker.trackCountrySearchEvent(term: String) =
    analytics.trackEvent(UserActionEvent.SEARCH_TERM_UPDATED, mapOf("term" to term))

/** The search input was cleared with its clear button. */
internal fun LinkEventTracker.trackSearchCleared() =
    analytics.trackEvent(UserActionEvent.SEARCH_CLEARED, emptyMap())

/**
 * [LinkEventTracker.trackLoginHelpClicked] under the login screen's names: the URL opened, whether
 * the help is the integrated login help (footer) and whether it follows a login error.
 */
internal fun LinkEventTracker.trackLoginHelpClicked(linkTapped: String?, fromFooter: Boolean, fromError: Boolean) =
    trackLoginHelpClicked(redirectUrl = linkTapped, integratedLoginHelp = fromFooter, invalidCredentials = fromError)
