/*
 * Collects the values the revoke-access sheet shows from the session and app state once, at
 * construction, and exposes the screen-view tracking call.
 */
package com.belsaro.ui.components.bottomsheet.revokeaccess

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState

internal class RevokeAccessState(
    config: LinkSession,
    appState: AppState,
    private val screenEventManager: ConnectionEventLogger,
) : BottomSheetController() {
    val clientId = config.userName
    /**
     * Construction throws IllegalStateException if there is no selected item, no data partner or
     * no partner name, so the state can only be built after a selection exists.
     */
    val partnerName = checkNotNull(appState.selectedItem.value?.dataPartner?.name) {
        "Data partner name must not be null"
    }
    /**
     * The same check applies to the details value, which is used as the account id.
     */
    val accountId = checkNotNull(appState.detailsLiveData.value) {
        "Account must not be null"
    }

    fun trackBottomSheet() {
        screenEventManager.analytics.trackScreen(ScreenViewEvent.REVOKING_ACCESS, emptyMap())
    }
}
