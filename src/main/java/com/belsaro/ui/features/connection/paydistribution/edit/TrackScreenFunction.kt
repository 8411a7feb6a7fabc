/*
 * Adapts a PayDistributionEditFragment into a no-argument callback that calls its trackScreen.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class TrackScreenFunction(
    private val receiver: PayDistributionEditFragment
) : () -> Unit {

    override fun invoke() = receiver.trackScreen()
}
