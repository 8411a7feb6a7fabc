/*
 * Shows the info sheet for a custom link-item behavior, built from the state flows of
 * CustomBehaviorInfoViewModel that showInfo fills in. Title, subtitle and logo URL go into
 * BottomSheet, the OK label dismisses through onDismissClick, and the action button appears only
 * while a button config is set.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.ActionButton
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun CustomBehaviorInfoBottomSheet(
    state: CustomBehaviorInfoViewModel,
    onDismissClick: () -> Unit,
    trackOriginScreen: () -> Unit
) {
    val titleFlow by state.title.collectAsState()
    val urlFlow by state.url.collectAsState()
    // Read through .value rather than a delegate. It is null when the info had no external URL,
    // and then no button is drawn.
    val buttonConfigFlow = state.buttonConfig.collectAsState().value
    val logoRemoteUrlFlow by state.detail.collectAsState()
    BottomSheet(
        state = state,
        title = titleFlow,
        subtitle = urlFlow,
        extra = logoRemoteUrlFlow,
        cancelLabel = stringResource(id = R.string.arg_general_action_ok),
        onCancel = onDismissClick,
        trackBottomSheet = TrackBottomSheetReference(state),
        trackOriginScreen = trackOriginScreen,
        content = {
            buttonConfigFlow?.let { config ->
                ActionButton(
                    text = config.title,
                    colors = ButtonColors.SECONDARY,
                    size = ButtonSize.LARGE,
                    enabled = true,
                    onClick = { state.onActionClick() }
                )
            }
        }
    )
}
