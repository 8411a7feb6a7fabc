/*
 * Turns loader step numbers into header phases only while the view model's isInterrupted flag is
 * true. connectingTimeline clears that flag before it shows retrievingDds, so later steps do not
 * overwrite that phase.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.setValueIfChanged
import com.belsaro.ui.utils.AppUtils

// Maps the loader's current step to the phase shown in the header.
internal class StepPhaseObserver(private val fragment: LinkItemConnectingFragment) :
    (Int) -> Unit {
    override fun invoke(step: Int) {
        fragment.connectingViewModel.apply {
            if (fragment.connectingViewModel.isInterrupted) {
                AppUtils.setValueIfChanged(
                    liveData = displayLiveData,
                    value = when (step) {
                        // Step 1 maps to encrypting and step 2 to sendingData. Any other value,
                        // including 0 and 3, falls through to awaitingResponse.
                        1 -> LoaderAnimationPhase.encrypting
                        2 -> LoaderAnimationPhase.sendingData
                        else -> LoaderAnimationPhase.awaitingResponse
                    }
                )
            }
        }
    }
}
