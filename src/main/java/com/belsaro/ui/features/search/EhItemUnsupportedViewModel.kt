/*
 * Drives a bottom sheet telling the user that the selected item's kind is unsupported.
 * changeGigSupportStatus stores the status, fills the title and body flows from string resources,
 * and then calls hideDueToKeyboard(false) on the BottomSheetController base.
 */
package com.belsaro.ui.features.search

import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.GigSupportStatus
import kotlinx.coroutines.flow.MutableStateFlow

internal class EhItemUnsupportedViewModel(val appState: AppState, val screenEventManager: ConnectionEventLogger) : BottomSheetController() {
    /**
     * Sheet title; it holds empty text until changeGigSupportStatus sets a resource.
     */
    val searchQueryFlow = MutableStateFlow<UiString>(Text(""))

    /**
     * Sheet body, which names the selected item's data partner once set.
     */
    val lastQueryFlow = MutableStateFlow<UiString>(Text(""))

    var gigSupportStatus = GigSupportStatus.GIG_UNSUPPORTED

    /**
     * Shows the sheet that tells the selected item's kind ([status]) is not supported by the
     * employment history flow. Throws IllegalStateException when no item is selected.
     */
    fun changeGigSupportStatus(status: GigSupportStatus) {
        // Checked before any state changes, so a missing selection leaves the status and both
        // flows untouched.
        val dataPartner = checkNotNull(appState.selectedItem.value?.dataPartner)
        gigSupportStatus = status
        searchQueryFlow.value = Resource(
            when (status) {
                GigSupportStatus.GIG_UNSUPPORTED -> R.string.arg_search_eh_gig_unsupported_title
                GigSupportStatus.BENEFITS_UNSUPPORTED -> R.string.arg_search_eh_benefits_unsupported_title
            }
        )
        // The partner name fills the text resource's single format argument.
        lastQueryFlow.value = Resource(R.string.arg_search_eh_item_unsupported_text, listOf(dataPartner.name))
        hideDueToKeyboard(false)
    }
}
