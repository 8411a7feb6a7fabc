/*
 * Renders the bottom sheet for an unsupported item from the view model's title, subtitle and
 * action-icon flows, with a done label as its cancel button. It hands the sheet a screen-view
 * tracking callback that carries the texts being shown.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun LinkItemUnsupportedBottomSheet(
    state: LinkItemUnsupportedViewModel,
    trackOriginScreen: () -> Unit,
) {
    // The formatted title and subtitle are reused in the analytics map, so the tracked texts
    // always match the ones on screen.
    val title = state.titleState.collectAsState().value.formatString()
    val subtitle = state.subtitleState.collectAsState().value.formatString()

    BottomSheet(
        state = state,
        title = title,
        subtitle = subtitle,
        extra = state.actionState.collectAsState().value,
        cancelLabel = stringResource(id = R.string.arg_general_action_done),
        trackBottomSheet = {
            state.screenEventManager.analytics.trackScreen(
                ScreenViewEvent.UNSUPPORTED_ITEM,
                mapOf(
                    "unsupportedItemTitle" to title,
                    "unsupportedItemMessage" to subtitle
                )
            )
        },
        trackOriginScreen = trackOriginScreen
    )
}
