/*
 * Shows a custom behaviour's question as a bottom sheet. The outer composable passes the state's
 * title and subtitle flows, a cancel label and the tracking callbacks to the shared BottomSheet,
 * and fills its body with the options content. That content draws one bordered button per option;
 * a tap logs the choice and then hands the option to onOptionClick.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonOptions
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun LinkItemCustomBehaviourBottomSheet(
    state: CustomBehaviorBottomSheetViewModel,
    onOptionClick: (LinkItemCustomBehaviorSetting.Option) -> Unit,
    trackOriginScreen: () -> Unit
) {
    // The title and subtitle are read through collectAsState, so a new value in either flow
    // redraws the sheet.
    BottomSheet(
        state = state,
        title = state.title.collectAsState().value,
        extra = state.subtitle.collectAsState().value,
        cancelLabel = stringResource(R.string.arg_general_action_cancel),
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
        content = { LinkItemCustomBehaviourSheetContent(state, onOptionClick) }
    )
}

@Composable
internal fun LinkItemCustomBehaviourSheetContent(state: CustomBehaviorBottomSheetViewModel, onOptionClick: (LinkItemCustomBehaviorSetting.Option) -> Unit) {
    // Only buttons after the first get top padding, so three options get 0, 12 and 12 dp. The
    // tracked question reads title.value at the moment of the tap, not the value captured when the
    // sheet was drawn.
    val options = state.options.collectAsState().value
    // An empty options list renders no buttons, leaving the sheet body blank.
    options.forEachIndexed { index, option ->
        BelsaroButton2(
            modifier = Modifier.padding(top = if (index > 0) 12.dp else 0.dp),
            title = option.title,
            buttonSize = ButtonSize.MEDIUM,
            buttonColor = ButtonColors.BORDERED,
            hasBorder = true,
            logoUrl = option.logoUrl,
            // Options that open the payroll provider list show an arrow
            additionalIcon = if (option.behavior == "show_payroll_providers") ButtonOptions.ARROW else null,
            onClick = {
                state.trackEventManager.analytics.track(
                    event = UserActionEvent.CUSTOM_BEHAVIOR_OPTION_SELECTED,
                    properties = mapOf(
                        "customBehavior" to state.behaviorType,
                        "question" to state.title.value,
                        "selectedOption" to option.title
                    )
                )
                onOptionClick(option)
            }
        )
    }
}
