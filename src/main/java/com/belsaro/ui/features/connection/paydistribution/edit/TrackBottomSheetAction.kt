/*
 * Logs DDS_ACCOUNT_ACTIONS under the "actions" property, using the raw values of the action items
 * held in the state's value at the moment of invocation.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.analytics.track
import com.belsaro.analytics.events.SolytixEvent

class TrackBottomSheetAction(private val receiver: PayDistributionEditState) : () -> Unit {
    override fun invoke() {
        receiver.screenEventManager.analytics.track(
            SolytixEvent.DDS_ACCOUNT_ACTIONS,
            properties = mapOf("actions" to receiver.actionItems.value.map { it.raw })
        )
    }
}
