/*
 * Draws a close navigation button and passes it the scroll state's current pixel offset as its
 * second argument.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.utils.NavAction

@Composable
internal fun ScrollCloseContent(scrollState: ScrollState) {
    IconButton(
        NavAction.CLOSE,
        scrollState.value
    )
}
