/*
 * Function object that calls trackScreen on the given fragment.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class TrackScreenFunctionReference(private val _this: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() {
        _this.trackScreen()
    }
}
