/*
 * Lambda object that forwards each invocation to the fragment's trackScreen.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class TrackScreenReference(private val fragment: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackScreen()
    }
}
