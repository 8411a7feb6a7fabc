/*
 * Holds the bottom sheet state, link item navigation state and a connections loader, and hands
 * link item loading to LoadLinkItemsCoroutine, which reads the loader back from this ViewModel.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.lifecycle.ViewModel
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.global.ConnectionsLoader

internal class LinkItemCustomBehaviourViewModel(
    val linkItemNavBottomSheetsState: LinkItemNavState,
    val fullScreenState: CustomBehaviorBottomSheetViewModel,
    val itemLoader: ConnectionsLoader
) : ViewModel() {

    var loaded = false

    /** Loads the items of the options of [state]'s question (see [LoadLinkItemsCoroutine]). */
    suspend fun loadLinkItems(state: CustomBehaviorBottomSheetViewModel) = LoadLinkItemsCoroutine(this, state).load()
}
