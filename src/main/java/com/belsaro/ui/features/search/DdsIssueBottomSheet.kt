/*
 * Shows the bottom sheet for a DdsIssueViewModel, redrawn whenever its title, text or button-text
 * flows change.
 */
package com.belsaro.ui.features.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DdsIssueBottomSheet(state: DdsIssueViewModel, trackOriginScreen: () -> Unit) {
    // The subtitle is read once, so the same string is both shown and passed to LinkErrorReporter.
    val subtitle = state.textState.collectAsState().value.formatString()
    BottomSheet(
        state,
        state.titleState.collectAsState().value.formatString(),
        subtitle,
        R.drawable.arg_ic_cross_orange_bg,
        state.ctaState.collectAsState().value.formatString(),
        trackBottomSheet = LinkErrorReporter(state, subtitle),
        trackOriginScreen = trackOriginScreen
    )
}
