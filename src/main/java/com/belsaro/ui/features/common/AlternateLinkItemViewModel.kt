package com.belsaro.ui.features.common

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemRedirectViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class AlternateLinkItemViewModel(
    val appState: AppState,
    val screenEventManager: ConnectionEventLogger
) : BottomSheetController() {

    /**
     * Title and subtitle start as empty text, not null.
     */
    private val titleState = MutableStateFlow<UiString?>(Text(""))
    val title: StateFlow<UiString?> = titleState

    private val subtitleState = MutableStateFlow<UiString?>(Text(""))
    val subtitle: StateFlow<UiString?> = subtitleState

    /**
     * Stays null until a config is set.
     */
    private val alternateConfigState = MutableStateFlow<AlternateViewConfig?>(null)
    val alternateConfig: StateFlow<AlternateViewConfig?> = alternateConfigState

    private val redirectState = MutableStateFlow<LinkItemSource?>(null)

    /**
     * Because of generic erasure this cast is never checked; a value is checked only when a
     * collector uses it as AlternateLinkItemConfig.
     */
    @Suppress("UNCHECKED_CAST")
    val redirectConfig = redirectState as StateFlow<LinkItemRedirectViewModel.AlternateLinkItemConfig?>
}
