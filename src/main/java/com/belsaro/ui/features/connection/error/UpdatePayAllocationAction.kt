/*
 * Handles the update pay allocation button. If the pay distribution utilities report an issue for
 * the selected partner, it shows that issue in the bottom sheet. Otherwise it tracks the click,
 * resets the app state view model and slides to the connecting screen with a retry config.
 */
package com.belsaro.ui.features.connection.error

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.eventManager
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.features.connection.connecting.ConnectingRetry
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.LinkItemNavigator

internal class UpdatePayAllocationAction(
    private val fragment: LinkItemErrorFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val issue = PayDistributionUtils.getLinkItemError(errorViewModel.appState, errorViewModel.linkItem)
            // A reported issue ends the action here, with no tracking, no reset and no navigation.
            if (issue != null) {
                errorViewModel.ddsIssueBottomSheetState.showIssue(issue, false)
            } else {
                analyticsHub.eventManager.track(UserActionEvent.UPDATE_PAY_ALLOCATION_CLICKED, mapOf())

                appStateViewModel.reset()
                LinkItemNavigator.navigateSlideHorizontal(
                    findNavController(), R.id.linkItemConnectingFragment,
                    bundleOf("LinkItemConnectingConfig" to ConnectingRetry.INSTANCE)
                )
            }
        }
    }
}
