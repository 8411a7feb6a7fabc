package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import com.belsaro.ui.theme.Typography

class EllipsisDetector(
    val expandState: MutableState<ButtonTextStyle>,
    val collapsible: Boolean,
    val ellipsizedState: MutableState<Boolean>,
    val onEllipsizedChange: (PlacedLayoutInfo) -> Unit
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        if(result.isLineEllipsized(0) && !expandState.value.isPreEmpted && collapsible){
            expandState.value = ButtonTextStyle(true, Typography.captionLarge)
        }else {
            // Set on every pass that does not swap the style, whether or not text was cut; the
            // callback receives the actual flag.
            this.ellipsizedState.value = true
            onEllipsizedChange(PlacedLayoutInfo(result.isLineEllipsized(0)))
        }
    }

}
