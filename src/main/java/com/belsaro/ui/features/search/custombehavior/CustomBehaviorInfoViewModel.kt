package com.belsaro.ui.features.search.custombehavior

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.CustomTabLauncher
import com.belsaro.ui.utils.ErrorMessageFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CustomBehaviorInfoViewModel(
    private val appState: AppState,
    internal val browser: CustomTabLauncher,
    internal val screenEventManager: ConnectionEventLogger,
    internal val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle
    private val mutableUrl = MutableStateFlow("")
    val url: StateFlow<String> = mutableUrl
    private val mutableDetail = MutableStateFlow<String?>(null)
    val detail: StateFlow<String?> = mutableDetail
    private val mutableButtonConfig = MutableStateFlow<ExternalUrlButtonConfig?>(null)
    val buttonConfig: StateFlow<ExternalUrlButtonConfig?> = mutableButtonConfig
    internal var behaviorType: String = ""

    /**
     * Fills the sheet's flows from info. Throws IllegalStateException when no item or data partner
     * is selected.
     */
    internal fun showInfo(data: LinkItemCustomBehaviorSetting.Info, type: String) {
        val info = data
        val behaviorType = type
        val dataPartner = checkNotNull((appState.selectedItem).value?.dataPartner)
        this.behaviorType = behaviorType

        // Placeholders in title and subtitle are filled with the partner name and the client name.
        mutableTitle.value = ErrorMessageFormatter.replacePlaceholders(
            info.title,
            dataPartner.name,
            appState.baseConfig.clientName
        )

        mutableUrl.value = ErrorMessageFormatter.replacePlaceholders(
            info.subtitle,
            dataPartner.name,
            appState.baseConfig.clientName
        )

        mutableDetail.value = info.logoUrl

        // The button config is set when an external URL exists and cleared otherwise. A missing CTA
        // title gives an empty label.
        mutableButtonConfig.value = info.externalUrl?.let {
            val buttonCtaTitle = info.externalUrlCtaTitle ?: ""
            ExternalUrlButtonConfig (
                buttonCtaTitle,
                it
            )
        }
        // Called after every flow is set, so whatever it changes on the sheet sees the complete
        // content.
        hideDueToKeyboard(false)
    }

    /** The subtitle of the sheet (held in [url]). */
    val subtitle: StateFlow<String> get() = url

    /** Reports the sheet as a screen view. */
    fun trackBottomSheet() = TrackBottomSheetReference(this)()

    /** The sheet's button: opens its external link (see [BottomSheetActionClickLambda]). */
    fun onActionClick() = BottomSheetActionClickLambda(this)()
}

/** Replaces the item and company placeholders of [text]. */
internal fun ErrorMessageFormatter.replacePlaceholders(text: String, itemName: String, companyName: String): String =
    text.replaceItemPlaceholders(itemName, companyName)

/** The session's config, as the sheets read it. */
internal val AppState.baseConfig: LinkSession get() = config

/** The name of the host's company. */
internal val LinkSession.clientName: String get() = userName
