/*
 * Reads the optional "isAmount" flag from the fragment's arguments. It returns null when there are
 * no arguments or the key is absent, so a missing key is never mistaken for false.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

/** Provides the `isAmount` argument from fragment arguments. */
class IsAmountArgumentProvider(private val fragment: PayDistributionEditFragment) : () -> Boolean? {
    override fun invoke(): Boolean? {
        val args = fragment.arguments
        return if (args?.containsKey("isAmount") == true) {
            args.getBoolean("isAmount")
        } else {
            null
        }
    }
}
