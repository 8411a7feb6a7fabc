/*
 * Wraps a screen in MaterialTheme and a Scaffold with the app background, keyboard and system bar
 * padding, the caller's top bar and content, and an optional toast.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belsaro.ui.theme.AppColors

@Composable
internal fun Screen(
    topBar: @Composable () -> Unit,
    snackbarHostState: ToastState? = null,
    content: @Composable () -> Unit,
) = MaterialTheme {
    // imePadding comes first, so systemBarsPadding adds only the bar insets the keyboard inset has
    // not already consumed.
    Scaffold(modifier = Modifier.imePadding().systemBarsPadding(),
        topBar = topBar,
        snackbarHost = {
            if (snackbarHostState != null) {
                Toast(Modifier.statusBarsPadding().fillMaxWidth(), snackbarHostState)
            }
        },
        containerColor = AppColors.screenBackground,
        content = { content() })
}
