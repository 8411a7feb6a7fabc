/*
 * Adapts the fragment's trackScreen call into a no-argument function value.
 */
package com.belsaro.ui.features.connection.paydistribution.review

internal class TrackScreenFunction(private val receiver: PayDistributionEntireAllocFragment) :
    Function0<Unit> {
    override fun invoke() {
        receiver.trackScreen()
    }
}
