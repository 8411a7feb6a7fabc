/*
 * Wraps the fragment's trackScreen call as a no-argument function value.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class TrackScreenReference2(
    private val fragment: PayDistributionEditFragment,
) : () -> Unit {
    override fun invoke() = fragment.trackScreen()
}
