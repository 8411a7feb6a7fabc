/*
 * Sends identify calls, screen views and user actions to AnalyticsApi. Each request runs on its
 * own coroutine in the given scope, and any error is swallowed. Callers set the public fields
 * (client, account, link item and flow flags) before tracking, and buildProps folds them with
 * AppState values into every screen and event payload. trackScreen remembers the screen name, so
 * the next screen reports it as its origin and later events report it as their screen.
 * setLinkToken keeps a non-blank token as the userId for later requests.
 */
package com.belsaro.analytics

import android.os.Build
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.internal.AnalyticsApi
import com.belsaro.analytics.internal.request.EventBatch
import com.belsaro.analytics.internal.request.EventBatchPayload
import com.belsaro.analytics.internal.request.EventEntry
import com.belsaro.analytics.internal.request.EventPayload
import com.belsaro.analytics.internal.request.EventRecord
import com.belsaro.analytics.internal.request.EventWrapper
import com.belsaro.analytics.internal.request.PlatformInfo
import com.belsaro.analytics.internal.request.RequestContext
import com.belsaro.analytics.internal.request.ScreenBatch
import com.belsaro.analytics.internal.request.ScreenEntry
import com.belsaro.analytics.internal.request.ScreenRecord
import com.belsaro.analytics.internal.request.SdkInfo
import com.belsaro.data.internal.InstallIdStore
import com.belsaro.data.network.ClientInfo
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

internal class AnalyticsTracker(
    identityStore: InstallIdStore,
    defaultHeaders: ClientInfo,
    private val appState: AppState,
    private val api: AnalyticsApi,
    private val coroutineScope: CoroutineScope
) {
    /**
     * The deviceId from ClientInfo is reported as sdkSessionId in every property map.
     */
    private val sdkSessionId: String = defaultHeaders.deviceId
    /**
     * Fetched once when the tracker is built and sent as anonymousId in identify, screen and track
     * requests.
     */
    private val identityId: String = identityStore.getOrCreateInstallId()
    var clientId: String? = null
    /**
     * Null until trackScreen first runs, so the first screen's origin and any earlier event's
     * screen are null.
     */
    private var lastScreen: String? = null

    // Values reported along with every screen and event
    var clientSetLinkItems: ArrayList<String>? = null
    var internalItemStatus: String? = null
    var isGrouping: Boolean? = null
    var scannerlessFlow: Boolean = false
    var linkItem: String? = null
    private var linkToken: String? = null
    var accountId: String? = null

    fun getLinkToken(): String? = linkToken

    /**
     * The identify request is sent with the token as given, even if it is null or blank.
     */
    fun setLinkToken(token: String?) {
        // This is not awaited, so the request may run after the method returns and alongside later
        // calls.
        coroutineScope.launch {
            try {
                api.service.identify(
                    EventBatch(
                        listOf(
                            EventEntry(
                                EventRecord(
                                    token,
                                    identityId,
                                    System.currentTimeMillis(),
                                    RequestContext(
                                        SdkInfo("BelsaroLinkAndroid"),
                                        PlatformInfo("Android", Build.VERSION.RELEASE)
                                    ),
                                    UUID.randomUUID().toString()
                                )
                            )
                        )
                    )
                )
            } catch (e: Throwable) {
                // Analytics failures are ignored
            }
        }
        // A null or blank token leaves the earlier one in place, so later requests keep the
        // previous userId.
        if (!token.isNullOrBlank()) linkToken = token
    }

    fun trackScreen(screen: ScreenViewEvent, props: Map<String, Any?>) {
        // In a Map plus, later entries win, so caller props override both built props and origin.
        // With lastScreen "A" and props origin="B", origin is "B".
        val analyticsProps = buildProps() + ("origin" to lastScreen) + props

        // Updated only after analyticsProps has captured the old name, so origin is the screen
        // shown before this one.
        lastScreen = screen.eventName
        coroutineScope.launch {
            try {
                // linkToken is read inside the coroutine, so its value is taken when the coroutine
                // runs, not when trackScreen was called.
                api.service.screen(
                    ScreenBatch(
                        listOf(
                            ScreenEntry(
                                ScreenRecord(
                                    timestamp = System.currentTimeMillis(),
                                    context = RequestContext(
                                        SdkInfo("BelsaroLinkAndroid"),
                                        PlatformInfo("Android", Build.VERSION.RELEASE)
                                    ),
                                    anonymousId = identityId,
                                    userId = linkToken,
                                    name = screen.eventName,
                                    eventId = UUID.randomUUID().toString(),
                                    properties = analyticsProps
                                )
                            )
                        )
                    )
                )
            } catch (e: Throwable) {
                // Analytics failures are ignored
            }
        }
    }

    fun trackEvent(event: UserActionEvent, properties: Map<String, Any?>) {
        // The last screen is reported under "screen" and, unlike in trackScreen, left unchanged;
        // caller properties still override it.
        val analyticsProps = buildProps() + ("screen" to lastScreen) + properties

        coroutineScope.launch {
            try {
                api.service.track(
                    EventBatchPayload(
                        listOf(
                            EventWrapper(
                                EventPayload(
                                    timestamp = System.currentTimeMillis(),
                                    context = RequestContext(
                                        SdkInfo("BelsaroLinkAndroid"),
                                        PlatformInfo("Android", Build.VERSION.RELEASE)
                                    ),
                                    anonymousId = identityId,
                                    userId = linkToken,
                                    eventId = UUID.randomUUID().toString(),
                                    event = event.eventName,
                                    properties = analyticsProps
                                )
                            )
                        )
                    )
                )
            } catch (e: Throwable) {
                // Analytics failures are ignored
            }
        }
    }

    /**
     * Needs appState.config to be set, because the item count is read through !!, which throws on
     * null.
     */
    private fun buildProps(): Map<String, Any?> {
        // "sandbox" when the configured apiHost contains that word, "prod" otherwise, and an empty
        // string when config is null.
        val environment = appState.config?.run { if (apiHost.contains("sandbox")) "sandbox" else "prod" } ?: ""
        // An active status always gives false; otherwise the accountStatus flag is used, falling
        // back to false when any part is missing.
        val payDistributionOnly = when (appState.isStatusActive) {
            true -> false
            false -> appState.accountStatus?.body?.payDistributionItemsOnly ?: false
        }

        return mutableMapOf(
            "clientId" to clientId,
            "accountId" to accountId,
            "environment" to environment,
            "clientSetLinkItems" to clientSetLinkItems,
            "payDistributionItemsOnly" to payDistributionOnly,
            "payDistributionAutoTrigger" to (appState.userTokenOrNull != null),
            "payDistributionConfig" to (appState.userTokenOrNull?.isNotBlank() == true),
            "singleDataPartnerFlow" to (appState.config!!.items.size == 1),
            "sdkSessionId" to sdkSessionId,
            "scannerlessFlow" to scannerlessFlow
        ).apply {
            // The item keys are added only while linkItem is set; internalItemStatus may still be
            // null then.
            linkItem?.let { item ->
                this["linkItem"] = item
                this["internalItemStatus"] = internalItemStatus
                // isGrouping being null or false both give "standard".
                val itemType = if (isGrouping == true) "grouping" else "standard"
                this["itemLevel"] = itemType
            }
        }
    }

    /** The name of the link item the next events are about. */
    var linkItemName: String? = null

    /** The link item the next events are about groups payroll providers. */
    var isPayrollGroup: Boolean = false
}
