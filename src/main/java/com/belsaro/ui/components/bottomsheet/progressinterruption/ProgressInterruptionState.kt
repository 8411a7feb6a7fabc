/*
 * Controller for the stopping-progress sheet that also fixes its display texts once, at
 * construction, from the session config and the app's selected item.
 */
package com.belsaro.ui.components.bottomsheet.progressinterruption

import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.ConfigGate

internal class ProgressInterruptionState(
    config: LinkSession,
    appState: AppState,
    val screenEventManager: ConnectionEventLogger
): BottomSheetController() {
    val clientName: String = config.userName
    /**
     * Construction throws unless an item with a data partner name is selected.
     */
    val dataPartnerName: String = appState.selectedItem.value?.dataPartner?.name?: throw IllegalStateException("Data partner name must not be null")
    /**
     * With access granted the button uses the return-to-search string; otherwise it uses the
     * back-to-client string with clientName as its argument.
     */
    val backToSearchLabel = if(ConfigGate.isAccessGranted(config)) {
        Resource(R.string.arg_general_return_to_search_cta)
    } else {
        Resource(R.string.arg_user_profile_action_back_to_client, listOf(clientName))
    }
}
