/*
 * Callback that forwards to the fragment's screen tracking.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class TrackScreenRef(private val receiver: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() {
        receiver.trackScreen()
    }
}
