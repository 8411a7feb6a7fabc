package com.belsaro.ui.features.search.custombehavior

import androidx.lifecycle.ViewModel
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.global.ConnectionsLoader

/**
 * Holds the sheet state and the item loader read by LoadLinkItemsCoroutine.
 */
class LinkItemCustomBehaviourViewModel(
    val linkItemNavBottomSheetsState: LinkItemNavState,
    val fullScreenState: CustomBehaviorBottomSheetViewModel,
    val itemLoader: ConnectionsLoader
) : ViewModel() {

    /**
     * A plain var, so changing it triggers no recomposition.
     */
    var loaded = false
}
