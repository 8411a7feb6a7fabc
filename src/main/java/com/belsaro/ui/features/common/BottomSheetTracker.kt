/*
 * Records a screen view for the redirected item sheet, with no extra properties, through the view
 * model's screen event manager.
 */
package com.belsaro.ui.features.common

import com.belsaro.analytics.events.ScreenViewEvent

internal class BottomSheetTracker(
    private val viewModel: AlternateLinkItemViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.screenEventManager.analytics.trackScreen(
            ScreenViewEvent.REDIRECTED_ITEM,
            mapOf(),
        )
    }
}
