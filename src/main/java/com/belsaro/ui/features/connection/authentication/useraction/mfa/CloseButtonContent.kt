/*
 * Draws the close navigation icon button and hands it the current scroll offset of the given
 * scroll state.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.iconButton
import com.belsaro.ui.utils.NavAction

@Composable
fun CloseButtonContent(
    scrollState: ScrollState
) {
    iconButton(NavAction.CLOSE, scrollState.value)
}
