/*
 * Bottom sheet state for a link item's custom behavior question. loadBehavior must run first: it
 * fills the lateinit linkItem, behaviorType and setting and publishes the title and icon flows.
 * trackCustomBehavior then reads those fields for analytics. The options and loading flows are
 * exposed read-only beside their mutable sources.
 */
package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.setLinkItem
import com.belsaro.analytics.trackEvent
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.data.network.responses.ListResponse.DataPartner as Item
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.ErrorMessageFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CustomBehaviorBottomSheetViewModel(
    private val appState: AppState,
    private val analytics: AnalyticsTracker,
    private val screenEventManager: ConnectionEventLogger,
    internal val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    private val titleFlow = MutableStateFlow("")
    internal val title = titleFlow as StateFlow<String>

    private val actionFlow = MutableStateFlow<LinkItemIcon?>(null)
    /**
     * Named subtitle but carries the partner icon, filled by loadBehavior.
     */
    internal val subtitle = actionFlow as StateFlow<LinkItemIcon?>

    internal val optionsFlow = MutableStateFlow<List<LinkItemCustomBehaviorSetting.Option>>(emptyList())
    internal val options = optionsFlow as StateFlow<List<LinkItemCustomBehaviorSetting.Option>>

    internal lateinit var behaviorType: String

    internal lateinit var setting: LinkItemCustomBehaviorSetting

    internal lateinit var linkItem: Item

    internal var selectedOptions: List<Pair<SearchItem, Account?>> = listOf()

    internal fun loadBehavior() {

        // Throws IllegalStateException when no item is selected in the app state.
        linkItem = checkNotNull(appState.selectedItem.value?.dataPartner)

        // Keys are tried in this fixed order: with both "triaging" and
        // "multiple_payroll_providers" defined, behaviorType becomes "triaging"; with none,
        // loading fails.
        behaviorType = listOf(
            "misinformed",
            "triaging",
            "multiple_payroll_providers"
        ).firstOrNull { linkItem.customBehaviorSettings.containsKey(it) }
            ?: throw IllegalStateException("Custom behavior has to have setting defined")

        setting = linkItem.customBehaviorSettings[behaviorType]
            ?: throw IllegalStateException("Link item has to have '$behaviorType' custom behavior setting defined")

        // The setting's question gets its placeholders replaced with the partner name and the
        // configured user name.
        titleFlow.value = with(ErrorMessageFormatter) {
            setting.question.replaceItemPlaceholders(linkItem.name, appState.config.userName)
        }

        actionFlow.value = LinkItemIcon(linkItem.logoUrl, linkItem.name)

        // Passes true to the sheet controller's keyboard hiding before the sheet is shown.
        hideDueToKeyboard(true)

    }

    /**
     * Uses the lateinit fields, so calling it before loadBehavior throws.
     */
    internal fun trackCustomBehavior() {

        analytics.setLinkItem(
            linkItem.partnerId,
            linkItem.status,
            linkItem.isGrouping,
            linkItem.isStandalone
        )

        screenEventManager.trackEvent(
            ScreenViewEvent.CUSTOM_BEHAVIOR,
            mapOf(
                "customBehavior" to behaviorType,
                "question" to title.value,
                "availableOptions" to setting.options.map { it.title }
            )
        )

    }

    /**
     * Loading the items of the options; true until they are loaded.
     */
    internal val loading = MutableStateFlow(true)
    /**
     * Starts true; nothing shown here sets it to false.
     */
    internal val isLoading: StateFlow<Boolean> = loading

    /**
     * Reports the question as a screen view (see [trackCustomBehavior]).
     */
    internal fun trackBottomSheet() = trackCustomBehavior()

    /**
     * Closes the sheet once an option was picked.
     */
    internal fun closeSheet() = dismiss()

    /**
     * Dismisses the sheet at once.
     */
    internal fun dismissSheet() = dismissImmediately()
}
