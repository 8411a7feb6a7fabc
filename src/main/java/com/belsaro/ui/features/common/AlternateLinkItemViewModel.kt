package com.belsaro.ui.features.common

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig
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
    internal val titleState = MutableStateFlow<UiString?>(Text(""))
    val title: StateFlow<UiString?> = titleState

    internal val subtitleState = MutableStateFlow<UiString?>(Text(""))
    val subtitle: StateFlow<UiString?> = subtitleState

    /**
     * Stays null until a config is set.
     */
    internal val alternateConfigState = MutableStateFlow<AlternateViewConfig?>(null)
    val alternateConfig: StateFlow<AlternateViewConfig?> = alternateConfigState

    internal val redirectState = MutableStateFlow<LinkItemSource?>(null)

    val redirectConfig: StateFlow<AlternateLinkItemConfig?> = redirectState

    /** True while the alternate item loads (AlternateItemLoader). */
    val isLoading = MutableStateFlow(false)

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /** Runs once the sheet is hidden: the alternate item the user chose opens then. */
    var onLinkItemClick: (() -> Unit)? = null

    /** Hides the sheet; the chosen item (onLinkItemClick) opens once it is hidden. */
    fun clearSearch() = dismiss()

    fun hideSheet() = dismiss()

    override fun onHidden() {
        val action = onLinkItemClick
        onLinkItemClick = null
        action?.invoke()
    }
}
