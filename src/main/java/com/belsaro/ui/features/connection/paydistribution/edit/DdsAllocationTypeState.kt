package com.belsaro.ui.features.connection.paydistribution.edit

import kotlinx.coroutines.flow.MutableStateFlow

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState

class DdsAllocationTypeState(
    appState: AppState,
    private val screenEventManager: ConnectionEventLogger,
    private val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    /**
     * Throws IllegalStateException during construction if no item is selected or the selected item
     * has no data partner.
     */
    val accountId =
        checkNotNull(appState.getSelectedItem().value?.getDataPartner()).getName()

    /**
     * All three flags start as true.
     */
    val dollarAmountSelected = MutableStateFlow(true)

    val percentageAmountSelected = MutableStateFlow(true)

    val sheetVisible = MutableStateFlow(true)
}
