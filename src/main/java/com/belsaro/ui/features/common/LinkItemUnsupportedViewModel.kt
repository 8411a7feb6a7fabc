/*
 * Holds the texts and icon for the unsupported-item sheet and fills them from the selected item's
 * data partner. updateFromAccount must only run while a selected item with a data partner exists.
 */
package com.belsaro.ui.features.common

import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import kotlinx.coroutines.flow.MutableStateFlow

internal class LinkItemUnsupportedViewModel(
    val appState: AppState,
    val screenEventManager: ConnectionEventLogger

) : BottomSheetController() {

    val titleState = MutableStateFlow<UiString>(Text(""))
    val subtitleState = MutableStateFlow<UiString>(Text(""))
    val actionState = MutableStateFlow<LinkItemIcon?>(null)

    internal fun updateFromAccount() {
        // checkNotNull throws an IllegalStateException when no item is selected or the item has no
        // data partner.
        val dataPartner = checkNotNull(appState.selectedItem.value?.dataPartner)

        actionState.value = LinkItemIcon(dataPartner.logoUrl, dataPartner.name)

        // A title supplied by the partner wins; when it is null, the generic resource string is
        // used instead.
        titleState.value = dataPartner.disabledTitle?.let { Text(it) }
            ?: Resource(R.string.arg_disabled_item_title, emptyList())

        // The fallback message gets the partner name as its only format argument.
        subtitleState.value =
            dataPartner.disabledMessage?.let { Text(it) }
                ?: Resource(R.string.arg_disabled_item_text, listOf(dataPartner.name))

        hideDueToKeyboard(false)
    }
}
