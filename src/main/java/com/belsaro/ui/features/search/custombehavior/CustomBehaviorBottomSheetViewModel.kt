package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.data.network.responses.LinkItemsResponse.Item
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.ErrorMessageFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bottom sheet that asks the custom-behavior question for the selected link item and reports it as
 * a screen view.
 */
internal class CustomBehaviorBottomSheetViewModel(
    private val appState: AppState,
    private val analytics: AnalyticsTracker,
    private val screenEventManager: ConnectionEventLogger,
    private val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    private val titleFlow = MutableStateFlow("")
    internal val title = titleFlow as StateFlow<String>

    private val actionFlow = MutableStateFlow<LinkItemIcon?>(null)
    /**
     * Holds the item's logo and name, and stays null until loadBehavior runs.
     */
    internal val subtitle = actionFlow as StateFlow<LinkItemIcon?>

    private val optionsFlow = MutableStateFlow<List<Any>>(emptyList())
    internal val options = optionsFlow as StateFlow<List<Any>>

    /**
     * behaviorType, setting and linkItem are set only by loadBehavior. trackCustomBehavior throws
     * if it is called before them.
     */
    internal lateinit var behaviorType: String

    internal lateinit var setting: LinkItemCustomBehaviorSetting

    internal lateinit var linkItem: Item

    internal var selectedOptions: List<Any> = listOf<Any>()

    internal fun loadBehavior() {

        // Throws IllegalStateException when no item is selected.
        linkItem = checkNotNull(appState.getSelectedItem().value?.dataPartner)

        // List order sets priority. An item defining both "triaging" and
        // "multiple_payroll_providers" gets "triaging". An item with none of these keys throws.
        behaviorType = listOf(
            "misinformed",
            "triaging",
            "multiple_payroll_providers"
        ).firstOrNull { linkItem.customBehaviorSettings.containsKey(it) }
            ?: throw IllegalStateException("Custom behavior has to have setting defined")

        setting = linkItem.customBehaviorSettings[behaviorType]
            ?: throw IllegalStateException("Link item has to have '$behaviorType' custom behavior setting defined")

        // The question text is formatted with the item name and the config's format args.
        titleFlow.value = ErrorMessageFormatter.formatErrorMessage(setting.question,
            linkItem.name,
            appState.getConfig().getFormatArgs()
        )

        actionFlow.value = LinkItemIcon(linkItem.logoUrl, linkItem.name)

        hideDueToKeyboard(true)

    }

    /**
     * Must run after loadBehavior. It reports the title as currently shown and the titles of all
     * setting options.
     */
    internal fun trackCustomBehavior() {

        analytics.setLinkItem(
            linkItem.id,
            linkItem.linkingStatus,
            linkItem.grouping,
            linkItem.standalone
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


}
