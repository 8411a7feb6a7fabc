/*
 * Pairs a styled consent sentence with a handler that gets the clicked character offset. It also
 * builds a shared default whose two document names use the highlight color and book weight.
 */
package com.belsaro.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.theme.bookWeight

data class ConsentClickableTextConfig(
  val text: AnnotatedString,
  val onClick: (Int) -> Unit,
) {
  companion object {
    /**
     * This default is built once, on first access to the companion.
     */
    val Default: ConsentClickableTextConfig = run {
        val text: AnnotatedString = buildAnnotatedString {
          val style = SpanStyle(
            color = AppColors.highlight,
            fontWeight = with(Typography) { FontWeight.bookWeight }
          )

          // The curly quotes and apostrophe are one character each. This prefix therefore spans
          // offsets 0–46, and “Consumer Terms” covers 47–60, the offsets a click handler would
          // receive.
          append("By selecting “Continue” you agree to Belsaro’s ")

          withStyle(style) {
            append("Consumer Terms")
          }
          append(" & ")

          withStyle(style) {
            append("Privacy Notice")
          }
        }

        ConsentClickableTextConfig(text, DefaultConsentOnClick)
      }
  }
}
