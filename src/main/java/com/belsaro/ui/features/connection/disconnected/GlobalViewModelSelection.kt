package com.belsaro.ui.features.connection.disconnected

import com.belsaro.ui.global.ErrorState
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.models.DataPartnerAccount

/**
 * Sets the error state of the selected flow (AppState.selection).
 */
internal fun GlobalViewModel.setFlowSelectionError(error: ErrorState?) {
    appState.selection = error
}

/**
 * Sets the selected item. Posted, so a screen that has just started observing the selection
 * still gets the current item first.
 */
internal fun GlobalViewModel.setSelectedItem(item: DataPartnerAccount?) {
    appState.selectedItem.postValue(item)
}
