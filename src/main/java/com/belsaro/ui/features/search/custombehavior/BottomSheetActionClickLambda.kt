/*
 * Handles the info sheet's action button: when a button config is set, it tracks the click with
 * the behavior type and button title and opens the config's url.
 */
package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.trackEvent

internal class BottomSheetActionClickLambda internal constructor(private val viewModel: CustomBehaviorInfoViewModel) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.buttonConfig.value?.also { config ->
            with(viewModel) {
                trackEventManager.trackEvent(
                    UserActionEvent.CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED,
                    mapOf(
                        "customBehavior" to behaviorType,
                        "action" to config.title
                    )
                )
                browser.open(config.url)
            }
        }
        // Runs also when buttonConfig is null, so the sheet is dismissed either way.
        viewModel.dismiss()
    }
}
