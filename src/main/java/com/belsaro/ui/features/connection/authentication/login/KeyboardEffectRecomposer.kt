/*
 * A composable wrapper that forwards keyboard visibility changes to the given callback.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable

@Composable
fun KeyboardEffectRecomposer(
    onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    OnKeyboardVisibilityChangeEffect(onKeyboardVisibilityChanged)
}
