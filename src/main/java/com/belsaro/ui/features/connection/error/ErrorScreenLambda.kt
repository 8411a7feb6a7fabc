/*
 * A composable callable that draws a NavActionButton for the single navigation action it holds.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavActionButton
import com.belsaro.ui.utils.NavAction

class ErrorScreenLambda (
    val action: NavAction,
) {
    @Composable
    operator fun invoke() {
        NavActionButton(action = action)
    }
}
