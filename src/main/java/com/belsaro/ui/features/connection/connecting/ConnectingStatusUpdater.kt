/*
 * Merges the view model's current phase, percent and interrupted flag into the one pair that the
 * mediator publishes. The view model registers this single instance behind all three of its
 * sources, so a change to any of them re-runs invoke. Nothing is published until both phase and
 * percent hold a value.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.MediatorLiveData
import com.belsaro.R
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.model.LabelSetting
import com.belsaro.ui.model.LoaderAnimationPhase

internal class ConnectingStatusUpdater(
    val viewModel: ConnectingViewModel,
    val result: MediatorLiveData<Pair<LoaderAnimationPhase, Int>>,
) : Function0<Unit> {

    override operator fun invoke() {
        // A var because the interrupted branch replaces the phase with a copy.
        var phase: LoaderAnimationPhase? = viewModel.displayLiveData.value
        val percent: Int? = viewModel.percentLiveData.value
        if (phase != null && percent != null) {
            // While interrupted, the subtitle turns into a "still processing" label
            if (viewModel.interruptedLiveData.value == true) {
                val title: LabelSetting = phase.title
                val itemName: String = viewModel.itemName
                val resource = Resource(R.string.arg_loader_connecting_still_processing, listOf(itemName))
                // Keeps the original title and swaps only the subtitle, tinted with the
                // transparent grey colour.
                phase = LoaderAnimationPhase(title, LabelSetting(resource, R.color.arg_colorGrayTransparent40))
            }
            // setValue must run on the main thread.
            result.setValue(Pair(phase, percent))
        }
    }
}
