/*
 * Passes its eight parameters unchanged and in the same order to LinkItemMfaScreenContent. Callers
 * supply the state and callbacks directly instead of deriving them from a view model.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

@Composable
fun MfaContentWrapper(
    scrollState: ScrollState,
    label: ScreenState,
    onValueChange: (String) -> Unit,
    showCode: Boolean,
    onSendNewCode: () -> Unit,
    onCheckEmail: () -> Unit,
    isSubmitting: Boolean,
    onClose: () -> Unit
) {
    LinkItemMfaScreenContent(
        scrollState,
        label,
        onValueChange,
        showCode,
        onSendNewCode,
        onCheckEmail,
        isSubmitting,
        onClose
    )
}
