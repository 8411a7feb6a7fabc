/*
 * Shows a bottom sheet whose title, subtitle and extra data come from the view model's state
 * flows, with one redirect button as its body. The outer composable passes the view model as the
 * sheet state and to a BottomSheetTracker, then hands the body to LinkItemRedirectSheetContent.
 * That content draws nothing until redirectConfig holds a value. Its button starts with the
 * config's own title and switches to a fixed login-now string once that title overflows. A click
 * clears the search and stores a callback on the view model that passes the config to the caller.
 */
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
 * The sheet shows the title and subtitle of the state, with the alternate item's logo.
 */
@Composable
internal fun LinkItemRedirectBottomSheet(
    state: AlternateLinkItemViewModel,
    onAlternateLinkItemClick: ((AlternateLinkItemConfig) -> Unit),
    trackOriginScreen: () -> Unit
) {
    // A null title becomes an empty string, while a null subtitle stays null, so the sheet may
    // treat the two absences differently.
    val title = state.title.collectAsState().value?.formatString().orEmpty()
    val subtitle = state.subtitle.collectAsState().value?.formatString()
    val config = state.alternateConfig.collectAsState().value
    BottomSheet(
        state = state,
        title = title,
        subtitle = subtitle,
        extra = config,
        trackBottomSheet = BottomSheetTracker(viewModel = state),
        trackOriginScreen = trackOriginScreen
    ) {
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
    // Returning from a composable here emits nothing, so the sheet body stays empty while
    // redirectConfig is null.
    val config = state.redirectConfig.collectAsState().value ?: return
    // The onTextLayout handler ORs this flag, so once it is true it never goes back to false. That
    // stops the button from switching back when the shorter text fits. Because it uses remember,
    // the flag lasts across recompositions but not across a configuration change.
    var redirectButtonLoading by remember {
        mutableStateOf(false)
    }
    // Each button mode gets its own movable group
    key(if (redirectButtonLoading) "simplified" else "regular") {
        // When the flag flips, the key changes, so this button's composition state is dropped and
        // a new one is built with the short title.
        Button(
            text = if (redirectButtonLoading) {
                stringResource(id = R.string.arg_login_action_login_now)
            } else {
                // This is used only until a layout of this text reports visual overflow.
                config.buttonTitle.formatString()
            },
            size = ButtonSize.LARGE,
            options = ButtonOptions.ARROW,
            type = ButtonColors.DANGER,
            // A title too long for the button switches it to the short login-now title.
            onTextLayout = {
                redirectButtonLoading = redirectButtonLoading || it.hasVisualOverflow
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
