package com.belsaro.ui.features.common

import androidx.compose.runtime.MutableState
import com.belsaro.ui.components.PlacedLayoutInfo

class VisibilityChangeListener(
    private val visibleState: MutableState<Boolean>,
) : (PlacedLayoutInfo) -> Unit {
    override fun invoke(placed: PlacedLayoutInfo) {
        // Only ever sets true, so once the content has been visible, later invisible placements
        // never reset the flag.
        if (placed.visible) {
            visibleState.value = true
        }
    }
}
