package com.belsaro.ui.features.common

import androidx.compose.runtime.MutableState
import com.belsaro.ui.components.PlacedLayoutInfo

class VisibilityChangeListener(
    private val visibleState: MutableState<Boolean>,
) : (PlacedLayoutInfo) -> Unit {
    override fun invoke(placed: PlacedLayoutInfo) {
        // Only ever sets true, so once a label has been truncated, later layouts that fit never
        // reset the flag.
        if (placed.isLabelTruncated) {
            visibleState.value = true
        }
    }
}
