/*
 * Holds UI text as either a literal or a resource; asText resolves it with a Context, formatString
 * inside composition.
 */
package com.belsaro.ui.global.models

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiString {
  fun asText(context: Context): String = when (this) {
    is Text -> raw
    is Resource -> context.getString(resId, *args.toTypedArray())
  }

  /**
   * Resolves through stringResource, so it can run only from composable code.
   */
  @Composable
  fun formatString(): String = when (this) {
    is Text -> raw
    is Resource -> stringResource(id = resId, *args.toTypedArray())
  }
}
