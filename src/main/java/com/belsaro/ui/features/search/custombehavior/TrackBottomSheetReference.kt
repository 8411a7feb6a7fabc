/*
 * Sends one CUSTOM_BEHAVIOR_INFO screen event from the info view model's current state: behavior
 * type, title, subtitle and the button's title, which is null when there is no button config.
 */
package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.trackEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to [CustomBehaviorInfoViewModel.trackBottomSheet]; reports the info bottom sheet as a screen event.
 */
internal class TrackBottomSheetReference internal constructor(private val receiver: CustomBehaviorInfoViewModel) : Function0<kotlin.Unit>
{
    /**
     * Reads every value when invoked, not when the reference is created.
     */
    override operator fun invoke() {
        (receiver as CustomBehaviorInfoViewModel).screenEventManager.trackEvent(
            ScreenViewEvent.CUSTOM_BEHAVIOR_INFO,
            mapOf(
                "customBehavior" to (receiver as CustomBehaviorInfoViewModel).behaviorType,
                "title" to (receiver as CustomBehaviorInfoViewModel).title.value,
                "subtitle" to (receiver as CustomBehaviorInfoViewModel).subtitle.value,
                "availableAction" to (receiver as CustomBehaviorInfoViewModel).buttonConfig.value?.title
            )
        )
    }
}
