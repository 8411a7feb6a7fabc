package com.belsaro.ui.features.search.custombehavior

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.components.BelsaroButton2
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonOptions
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
fun LinkItemCustomBehaviourBottomSheet(
    state: CustomBehaviorBottomSheetViewModel,
    onOptionClick: (LinkItemCustomBehaviorSetting.Option) -> Unit,
    trackOriginScreen: () -> Unit
) {
    BottomSheet(
        state = state,
        mainTitle = state.title.collectAsState().value,
        mainSubtitle = state.subtitle.collectAsState().value,
        cancelButtonTitle = stringResource(R.string.arg_general_action_cancel),
        onCancelClick = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
        content = { LinkItemCustomBehaviourSheetContent(state, onOptionClick) }
    )
}

@Composable
fun LinkItemCustomBehaviourSheetContent(state: CustomBehaviorBottomSheetViewModel, onOptionClick: (LinkItemCustomBehaviorSetting.Option) -> Unit) {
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
                    params = mapOf(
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
