/*
 * When invoked, logs a DDS_CARD_RESTORE screen view with an empty property map through the restore
 * sheet state's analytics.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.events.ScreenViewEvent

internal class TrackBottomSheetReference(
    private val state: DdsCardRestoreSheetState
) : () -> Unit {

    override fun invoke() {
        state.screenEventManager.analytics.trackScreen(ScreenViewEvent.DDS_CARD_RESTORE, emptyMap())
    }
}
