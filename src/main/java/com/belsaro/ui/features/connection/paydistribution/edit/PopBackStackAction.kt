/*
 * Callback that leaves the edit screen by popping the fragment's navigation back stack.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.navigation.fragment.findNavController

class PopBackStackAction(
    private val fragment: PayDistributionEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
