/*
 * Callable object that draws an icon button with the close navigation action.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.IconButton
import com.belsaro.ui.utils.NavAction

internal object CloseButtonLambda {
    @Composable
    operator fun invoke() {
        IconButton(navAction = NavAction.CLOSE)
    }
}
