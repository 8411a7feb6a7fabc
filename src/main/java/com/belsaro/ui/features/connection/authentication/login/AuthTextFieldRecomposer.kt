/*
 * A composable pass-through that renders AuthFormTextField with all of its arguments unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AuthTextFieldRecomposer(
    modifier: Modifier,
    field: AuthFieldHolder,
    focused: Boolean,
    state: AuthTextFieldData,
    onValueChanged: (String, String) -> Unit,
    onClick: () -> Unit,
    onFocused: (String) -> Unit,
    onLaunched: @Composable () -> Unit
) {
    // onClick becomes onKeyboardClick, so callers wire the keyboard action through this parameter.
    AuthFormTextField(
        modifier = modifier,
        field = field,
        focused = focused,
        state = state,
        onValueChanged = onValueChanged,
        onKeyboardClick = onClick,
        onFocused = onFocused,
        onLaunched = onLaunched
    )
}
