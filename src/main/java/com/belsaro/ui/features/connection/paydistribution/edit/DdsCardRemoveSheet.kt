/*
 * Shows the card-removal bottom sheet and takes its title from the state's valueFlow. The same
 * state object serves as both the sheet controller and the content presenter, and onActionClick is
 * passed on as the removal callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belsaro.R
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DdsCardRemoveSheet(
    state: DdsCardRemoveState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) {
    // Recomposes on each new valueFlow emission, so an open sheet shows the latest title.
    val value by state.valueFlow.collectAsState()
    BottomSheet(
        state = state,
        title = value,
        extra = R.drawable.arg_ic_card_item,
        trackOriginScreen = trackOriginScreen,
        trackBottomSheet = TrackBottomSheetRef(state)
    ) {
        DdsCardRemoveSheetContent(
            presenter = state,
            onRemove = onActionClick
        )
    }
}
