/*
 * Passes each Trackable it receives straight to the fragment's handleState, adding no logic.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.utils.Trackable

internal class StateObserver(private val fragment: PayDistributionEditFragment) : (Trackable) -> Unit {
    override fun invoke(it: Trackable) {
        fragment.handleState(it)
    }
}
