/*
 * Sends user-action analytics events: each method builds a property map from its arguments, the
 * session config and device build info, then passes it to AnalyticsTracker.trackEvent. Nothing is
 * stored between calls; the class only holds the collaborators given to its constructor. The
 * tracker getter builds a new EventTracker from the same analytics tracker and UI dispatcher on
 * every read.
 */
package com.belsaro.analytics

import android.os.Build
import android.util.DisplayMetrics
import com.belsaro.LinkSession
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.common.extensions.nullIfBlank

internal class LinkEventTracker(
    val uiEventsDispatcher: UiEventsDispatcher,
    val analytics: AnalyticsTracker,
    private val config: LinkSession,
    private val minApiLevel: Int
) {

    fun trackLoginHelpClicked(
        redirectUrl: String?,
        integratedLoginHelp: Boolean,
        invalidCredentials: Boolean
    ) {
        analytics.trackEvent(
            event = UserActionEvent.LOGIN_HELP_CLICKED,
            properties = mapOf(
                "redirectUrl" to redirectUrl,
                "integratedLoginHelp" to integratedLoginHelp,
                "invalidCredentials" to invalidCredentials
            )
        )
    }

    fun trackLinkInit(
        metrics: DisplayMetrics?,
        deepLinkFormFlow: String,
        docUploadFlow: Boolean,
        deepLink: Boolean,
        showSearchOptions: Boolean,
        employmentHistory: Boolean
    ) {
        // Host callbacks are reported only as whether each is set, never as the callback itself,
        // and the user token only as whether it is non-blank. A null metrics leaves the window
        // height, width and DPI entries null.
        val properties = mapOf(
            "apiHost" to config.apiHost,
            "companyName" to config.userName.nullIfBlank(),
            "userToken" to config.userToken.isNotBlank(),
            "customizationId" to config.flowId,
            "accountId" to config.accountId,
            "windowHeight" to metrics?.heightPixels,
            "windowWidth" to metrics?.widthPixels,
            "deviceBrand" to Build.MANUFACTURER,
            "deviceModel" to Build.MODEL,
            "screenDpi" to metrics?.densityDpi,
            "osName" to "Android",
            "onDDSSuccess" to (config.onDDSSuccess != null),
            "onDDSError" to (config.onDDSError != null),
            "onCantFindItemClicked" to (config.onCantFindItemClicked != null),
            "onAccountCreated" to (config.onAccountCreated != null),
            "onAccountConnected" to (config.onAccountConnected != null),
            "onAccountRemoved" to (config.onAccountRemoved != null),
            "onError" to (config.onError != null),
            "onAccountError" to (config.onAccountError != null),
            "onClose" to (config.onClose != null),
            "onTokenExpired" to (config.onTokenExpired != null),
            "onUIEvent" to (config.onUIEvent != null),
            "onFormSubmitted" to (config.onFormSubmitted != null),
            "onDocumentsSubmitted" to (config.onDocumentsSubmitted != null),
            "osVersion" to Build.VERSION.RELEASE,
            "wrapperSdk" to config.wrapperSdk,
            "minApiLevel" to minApiLevel
        )

        // Search settings are added only when showSearchOptions is true. A missing response or
        // body falls back to defaults: the back-to-search button shown, empty kind, mapping-status
        // and excluded-item lists, and a fixed cant-find title.
        val searchProperties = if (showSearchOptions) {
            mapOf(
                "exitButtonTitle" to config.status,
                "showBackToSearchButton" to (config.response?.body?.showBackToSearchButton ?: true),
                "includeKinds" to (config.response?.body?.includeKinds ?: emptyList<String?>()),
                "includeMappingStatus" to (config.response?.body?.includeMappingStatus
                    ?: emptyList<String?>()),
                "excludeLinkItems" to (config.response?.body?.excludeLinkItems
                    ?: emptyList<String?>()),
                "docUploadFlow" to docUploadFlow,
                "cantFindItemTitle" to (config.response?.body?.cantFindLinkItemTitle
                    ?: "Can't find your income source?"),
                "deepLink" to deepLink,
                "deepLinkFormFlow" to deepLinkFormFlow,
                "backToSearchButtonTitle" to config.platformName,
                "employmentHistory" to employmentHistory,
            )
        } else {
            emptyMap()
        }

        // Both maps are merged and nested under the single key "linkProperties", not sent as
        // top-level properties. The key sets do not overlap, so no entry replaces another.
        analytics.trackEvent(UserActionEvent.LINK_INIT, mapOf("linkProperties" to properties + searchProperties))
    }

    /**
     * The item list is put into the event properties unchanged.
     */
    fun trackPayrollSearchResults(term: String, items: ArrayList<*>){
        analytics.trackEvent(
            event = UserActionEvent.PAYROLL_PROVIDER_SEARCH_RESULTS_FETCHED,
            properties = mapOf(
                "term" to term,
                "items" to items
            )
        )
    }

    /**
     * Analytics events and UI events (host onUIEvent) through one object.
     */
    val tracker: EventTracker get() = EventTracker(analytics, uiEventsDispatcher)

    /**
     * The analytics tracker, for screen views and user actions.
     */
    val eventDispatcher: AnalyticsTracker get() = analytics
}
