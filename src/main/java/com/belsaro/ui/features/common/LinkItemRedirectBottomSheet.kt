package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonColors
import com.belsaro.ui.components.ButtonOptions
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig

/**
 * The sheet title comes from subtitleState and its subtitle from alternateSubtitleState; the three
 * values passed to the content lambda are not used by the content.
 */
@Composable
internal fun LinkItemRedirectBottomSheet(
    state: AlternateLinkItemViewModel,
    onAlternateLinkItemClick: ((AlternateLinkItemConfig) -> Unit),
    trackOriginScreen: () -> Unit
) {
    val title = state.subtitleState.collectAsState().value.formatString()
    val subtitle = state.alternateSubtitleState.collectAsState().value.formatString()
    val config = state.alternateConfigFlow.collectAsState().value
    BottomSheet(
        viewModel = state,
        title = title,
        subtitle = subtitle,
        config = config,
        buttonText = stringResource(id = R.string.arg_general_action_ok),
        tracker = BottomSheetTracker(viewModel = state),
        trackOriginScreen = trackOriginScreen
    ) { retryLinkItem, isLinkItemAccountAdded, isLoadingLinkItem ->
        LinkItemRedirectSheetContent(
            state = state,
            onAlternateLinkItemClick = onAlternateLinkItemClick
        )
    }
}

@Composable
internal fun LinkItemRedirectSheetContent(
    state: AlternateLinkItemViewModel,
    onAlternateLinkItemClick: ((AlternateLinkItemConfig) -> Unit)
) {
    // Nothing is drawn until redirectConfigFlow emits a non-null config.
    val config = state.redirectConfigFlow.collectAsState().value ?: return
    // This flag survives recomposition but starts again as false when the content leaves
    // composition.
    var redirectButtonLoading by remember {
        mutableStateOf(false)
    }
    // Each button mode gets its own movable group
    key(if (redirectButtonLoading) "simplified" else "regular") {
        // When the flag flips, the key changes, so the old Button's internal state is dropped and
        // a new one is built.
        Button(
            title = if (redirectButtonLoading) {
                // While the flag is true, the login-now string replaces the configured button
                // title.
                stringResource(id = R.string.arg_login_action_login_now)
            } else {
                config.buttonTitle.formatString()
            },
            size = ButtonSize.LARGE,
            options = ButtonOptions.ARROW,
            colors = ButtonColors.DANGER,
            shouldRequestFocus = true,
            onVisibilityChanged = {
                redirectButtonLoading = it
            },
            onClick = {
                state.clearSearch()
                state.onLinkItemClick = {
                    onAlternateLinkItemClick.invoke(config)
                }
            }
        )
    }
}
