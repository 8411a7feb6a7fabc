/*
 * Holds the state of the allocation type bottom sheet: three boolean flows that all start true,
 * the data partner name of the selected item, and the two analytics objects. Several of these are
 * also exposed under second names.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import kotlinx.coroutines.flow.MutableStateFlow

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState

class DdsAllocationTypeState internal constructor(
    appState: AppState,
    private val screenEventManager: ConnectionEventLogger,
    private val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    /**
     * Read once at construction; checkNotNull throws IllegalStateException if no item is selected
     * or the item has no data partner.
     */
    val accountId =
        checkNotNull(appState.selectedItem.value?.dataPartner).name

    val dollarAmountSelected = MutableStateFlow(true)

    val percentageAmountSelected = MutableStateFlow(true)

    val sheetVisible = MutableStateFlow(true)

    /** The dollar amount type can be chosen. */
    val isAmountAvailable: MutableStateFlow<Boolean>
        get() = dollarAmountSelected

    /** The percentage type can be chosen. */
    val isPercentAvailable: MutableStateFlow<Boolean>
        get() = percentageAmountSelected

    /** Both types can be chosen, so the sheet shows two plain buttons. */
    val isBothTypesAvailable: MutableStateFlow<Boolean>
        get() = sheetVisible

    /**
     * Returns the same flow as isBothTypesAvailable, so setting either one changes both.
     */
    val allocationTypeSelectionModalVisible: MutableStateFlow<Boolean>
        get() = sheetVisible

    internal val connectionEventLogger: ConnectionEventLogger
        get() = screenEventManager

    internal val linkEventTracker: LinkEventTracker
        get() = trackEventManager

    fun dismissBottomSheet() = dismiss()
}
