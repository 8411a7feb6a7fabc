package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.features.common.LinkItemNavState

/** The options of the custom behaviour's question, one button each. */
@Composable
internal fun SheetContent(
    state: CustomBehaviorBottomSheetViewModel,
    onOptionClick: (LinkItemCustomBehaviorSetting.Option) -> Unit,
) = LinkItemCustomBehaviourSheetContent(state, onOptionClick)

/** The sheet that asks the custom behaviour's question; [onAction] acts on the option picked. */
@Composable
internal fun BottomSheet(
    behaviorState: CustomBehaviorBottomSheetViewModel,
    onAction: (LinkItemCustomBehaviorSetting.Option) -> Unit,
    trackOriginScreen: () -> Unit,
) = LinkItemCustomBehaviourBottomSheet(behaviorState, onAction, trackOriginScreen)

/** The sheet with the information an option of the custom behaviour shows. */
@Composable
internal fun InfoBottomSheet(
    viewModel: CustomBehaviorInfoViewModel,
    onDismiss: () -> Unit,
    trackOriginScreen: () -> Unit,
) = CustomBehaviorInfoBottomSheet(viewModel, onDismiss, trackOriginScreen)

/** The state of the sheet with the information an option shows. */
internal val LinkItemNavState.infoViewModel: CustomBehaviorInfoViewModel
    get() = customBehaviorInfoBottomSheet
