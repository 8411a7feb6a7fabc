package com.belsaro.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * Specialized [ClickableText] for consent-related text.
 *
 * @param modifier The modifier to be applied to the root of the composable.
 * @param config Text to display and the handler invoked with the clicked character offset.
 * @param style The [TextStyle] to be used for the base text.
 * @param color Sets the [TextStyle.color] for the base text.
 * @param textAlign Sets the [TextStyle.textAlign] for the base text.
 */
@Composable
fun ConsentClickableText(
  modifier: Modifier = Modifier,
  config: ConsentClickableTextConfig,
  style: TextStyle = Typography.labelMedium,
  color: Color = AppColors.consentText,
  textAlign: TextAlign = TextAlign.Center
) {
  // copy replaces color and textAlign even if style already sets them, and the other style fields
  // pass through unchanged. onClick gets the tapped offset in config.text, for example 0 for the
  // first character.
  ClickableText(
    text = config.text,
    modifier = modifier,
    style = style.copy(color = color, textAlign = textAlign),
    onClick = config.onClick
  )
}
