/*
 * Holds the title, body and button text for the bottom sheet drawn by DdsIssueBottomSheet, as
 * state flows that the sheet collects. showIssue writes all three flows and records the issue,
 * then calls hideDueToKeyboard(false) from BottomSheetController.
 */
package com.belsaro.ui.features.search

import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.ConnectionStatusModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class DdsIssueViewModel constructor(
    internal val appState: AppState,
    internal val screenEventManager: ConnectionEventLogger
) : BottomSheetController() {

    val titleState = MutableStateFlow<UiString>(Text(""))

    val textState = MutableStateFlow<UiString>(Text(""))

    val ctaState = MutableStateFlow<UiString>(Text(""))

    /**
     * Holds NOT_SUPPORTED until the first call to showIssue.
     */
    var currentIssue = ConnectionStatusModel.NOT_SUPPORTED

    fun showIssue(issue: ConnectionStatusModel, fromSearch: Boolean) {
        // Throws IllegalStateException if no item is selected or the selected item has no data
        // partner, before any state is changed.
        val dataPartner = checkNotNull(appState.selectedItem.value?.dataPartner)
        currentIssue = issue
        // NOT_SUPPORTED puts the partner's name into the title and text strings; every other
        // status uses the config-incompatible strings with no arguments.
        titleState.value = when (issue) {
            ConnectionStatusModel.NOT_SUPPORTED -> Resource(R.string.arg_link_error_dds_not_supported_title, listOf(dataPartner.name))
            else -> Resource(R.string.arg_link_error_dds_config_incompatible_title)
        }
        textState.value = when (issue) {
            ConnectionStatusModel.NOT_SUPPORTED -> Resource(R.string.arg_link_error_dds_not_supported_text, listOf(dataPartner.name))
            else -> Resource(R.string.arg_link_error_dds_config_incompatible_text)
        }
        // The button text depends only on fromSearch, not on the issue.
        ctaState.value = Resource(
            if (fromSearch) R.string.arg_general_return_to_search_cta else R.string.arg_general_action_ok
        )
        // Called last, after all three flows and currentIssue already hold the new values.
        hideDueToKeyboard(false)
    }
}
