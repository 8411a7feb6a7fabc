/*
 * Composes the entire-allocation screen from the fragment's isFinished state. Once the flow is
 * finished, it only intercepts back presses and hands them to the activity's dispatcher. Until
 * then it shows the progress interruption sheet, which logs a screen view and a UI event when
 * shown and asks the fragment to exit the flow on dismiss.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.BackHandler

@Composable
fun PayDistributionEntireAllocContent(fragment: PayDistributionEntireAllocFragment) {
    // collectAsState recomposes on each emission, switching between the two branches.
    val isFinished = fragment.isFinished.collectAsState()
    if (isFinished.value) {
        BackHandler {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    } else {
        ProgressInterruptionBottomSheet(
            state = fragment.allocation.progressInterruptionState,
            onScreenShown = {
                val analytics = fragment.analytics
                analytics.track(ScreenViewEvent.ENTIRE_ALLOCATION_IN_PROGRESS, emptyMap())
                fragment.uiEventsDispatcher.dispatch("entire allocation in progress - opened")
            },
            onRequestDismiss = {
                fragment.onRequestExitFlow()
            },
        )
    }
}
