/*
 * Forwards each Event to the fragment's navigation helper as an error event, always passing
 * isFlowCompleted = true.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.utils.Event

internal class PayDistributionSuccessEventHandler(
    private val fragment: PayDistributionSuccessFragment
) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        fragment.navigationHelper.handleErrorEvent(event, isFlowCompleted = true)
    }
}
