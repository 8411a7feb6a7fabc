/*
 * Reads the fromTypeSelection argument, yielding false when arguments or the key are absent.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

class IsFromTypeSelectionLambda(private val fragment: PayDistributionEditFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.arguments?.getBoolean("fromTypeSelection") == true
}
