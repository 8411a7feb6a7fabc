/*
 * A draw callback that draws the wrapped content only while visibleState is true, and otherwise
 * draws nothing.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

private class ContentVisibilityDrawer(val visibleState: MutableState<Boolean>) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        if(visibleState.value) scope.drawContent()
    }
}
