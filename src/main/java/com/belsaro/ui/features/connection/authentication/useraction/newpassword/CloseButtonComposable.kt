/*
 * Wraps the shared IconButton as a @Composable () -> Unit slot that draws a close-style button,
 * handing it the current scroll offset.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.utils.NavAction

class CloseButtonComposable(
    private val scrollState: ScrollState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            navAction = NavAction.CLOSE,
            scrollPosition = scrollState.value
        )
    }
}
