/*
 * Fills the estimate label and fades it in, but only for a login that the circles follow. The
 * label reads the estimate that configure stored in milliseconds and formats it as a
 * minutes-and-seconds or seconds-only sentence. When the estimate is 20 seconds or less, or the
 * flow is not circles-driven, the label is left unchanged.
 */
package com.belsaro.ui.features.connection.connecting

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.global.models.Resource

internal class EtaTextUpdater(val fragment: LinkItemConnectingFragment) : Function0<Unit> {

    override operator fun invoke() {
        val connectingViewModel: ConnectingViewModel = fragment.connectingViewModel
        // The estimate is only shown once it exceeds 20 seconds
        if (connectingViewModel.isInterrupted && connectingViewModel.selectedIndex > 20000) {
            val appCompatTextView: BelsaroTextView = fragment.binding.etaTextView
            val requireContext: Context = fragment.requireContext()
            // Whole seconds: 95000 ms gives 95, so minutes "1" and seconds "35"; 45000 ms gives
            // minutes "0" and seconds "45".
            val selectedIndex: Int = connectingViewModel.selectedIndex / 1000
            var minutes: String = (selectedIndex / 60).toString()
            val seconds: String = (selectedIndex % 60).toString()
            val resource: Resource
            // Minutes of "0" (estimates under 60 s) pick the seconds-only template; otherwise both
            // parts fill the minutes template.
            resource = if (minutes == "0") Resource(R.string.arg_eta_seconds, listOf(seconds)) else Resource(R.string.arg_eta_minutes, listOf(minutes, seconds))
            // The inner duration text is resolved first, then wrapped in the "usually" sentence.
            val context: String = fragment.getString(R.string.arg_eta_usually, requireContext.resolveText(resource))
            appCompatTextView.setText(context)
            // With only the end value given, the fade starts from the view's current alpha and
            // runs for 300 ms with no delay.
            val currentTimeFraction: ObjectAnimator = ObjectAnimator.ofFloat(fragment.binding.etaTextView, View.ALPHA, *floatArrayOf(1.0f))
            currentTimeFraction.setDuration(300L)
            currentTimeFraction.setStartDelay(0L)
            currentTimeFraction.start()
        }
    }
}
