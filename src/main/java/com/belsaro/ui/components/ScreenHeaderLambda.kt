/*
 * Shows a Toast for the stored state, or nothing when it is null.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composable

internal class ScreenHeaderLambda(private val header: ToastState?) {
  @Composable
  operator fun invoke() {
    header?.let { Toast(state = it) }
  }
}
