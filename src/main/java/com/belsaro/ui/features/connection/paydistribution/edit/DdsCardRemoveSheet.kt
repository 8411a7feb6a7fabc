package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
fun DdsCardRemoveSheet(
    state: DdsCardRemoveState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) {
    // collectAsState starts from the flow's current value and recomposes the sheet on each new
    // emission.
    val value by state.valueFlow.collectAsState()
    BottomSheet(
        state = state,
        sheetHeight = value,
        titleResId = R.drawable.arg_ic_card_item,
        onSheetShown = trackOriginScreen,
        onDismissed = TrackBottomSheetRef(state)
    ) {
        DdsCardRemoveSheetContent(
            state = state,
            onActionClick = onActionClick
        )
    }
}
