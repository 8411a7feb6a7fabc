/*
 * Shows the bottom sheet for restoring a removed card. Its title comes from the state's value
 * flow, and its content offers a restore action that calls onActionClick.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DdsCardRestoreSheet(
    state: DdsCardRestoreSheetState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit,
) {
    // Collecting the flow as state recomposes the sheet with a new title each time valueFlow
    // emits.
    val title = state.valueFlow.collectAsState().value
    // Dismissal tracking gets the same state object, so it acts on this sheet's controller.
    BottomSheet(
        state = state,
        title = title,
        subtitle = stringResource(R.string.arg_dds_removed_card_subtitle),
        extra = R.drawable.arg_ic_card_item,
        trackBottomSheet = DdsCardRestoreDismissAction(ddsCardRestoreSheetState = state),
        trackOriginScreen = trackOriginScreen,
        content = { RestoreSheetContent(sheet = state, onRestore = onActionClick)(this) }
    )
}
