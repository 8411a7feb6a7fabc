package com.belsaro.ui.features.search.custombehavior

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
    private val browser: CustomTabLauncher,
    private val screenEventManager: ConnectionEventLogger,
    private val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle
    private val mutableUrl = MutableStateFlow("")
    val url: StateFlow<String> = mutableUrl
    private val mutableDetail = MutableStateFlow<String?>(null)
    val detail: StateFlow<String?> = mutableDetail
    private val mutableButtonConfig = MutableStateFlow<ExternalUrlButtonConfig?>(null)
    val buttonConfig: StateFlow<ExternalUrlButtonConfig?> = mutableButtonConfig
    private var behaviorType: String = ""

    /**
     * Fills the sheet's flows from info. Throws IllegalStateException when no item or data partner
     * is selected.
     */
    internal fun showInfo(info: LinkItemCustomBehaviorSetting.Info, behaviorType: String) {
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

        // The button config is set only when an external URL exists. A missing CTA title gives an
        // empty label.
        info.externalUrl?.let {
            val buttonCtaTitle = info.externalUrlCtaTitle ?: ""
            mutableButtonConfig.value = ExternalUrlButtonConfig (
                buttonCtaTitle,
                it
            )
        }
        // Called after every flow is set, so whatever it changes on the sheet sees the complete
        // content.
        hideDueToKeyboard(keyboardShown = false)
    }
}
