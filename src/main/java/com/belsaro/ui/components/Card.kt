/*
 * Renders a full-width rounded card with a centred message above a single button, and the
 * `selected` flag changes the look of all three parts together. When selected, the card uses the
 * selected background, the message uses the selected text colour, and the button switches to
 * primary colours with an arrow. When not selected, the card falls back to the plain background,
 * the primary text colour, and secondary button colours with no options.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

@Composable
fun Card(
    modifier: Modifier = Modifier,
    message: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    selected: Boolean = false,
) {
    // The border width is built from the current density, so it stays one pixel on any screen: at
    // density 3, 1f.toDp() gives about 0.33dp.
    val density = LocalDensity.current
    // Border is exactly one physical pixel wide
    val borderWidth = with(density) { 1f.toDp() }

    // Modifier order matters here. The clip comes first, so the fill and content are cut to the
    // 12dp corners, and the border is painted over the background. The two padding calls add up to
    // 24dp horizontal, 20dp top and 26dp bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                borderWidth,
                AppColors.border,
                RoundedCornerShape(12.dp),
            )
            .background(if (selected) AppColors.backgroundSelected else AppColors.background)
            .padding(horizontal = 24.dp)
            .padding(
                top = 20.dp,
                bottom = 26.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = if (selected) AppColors.textSelected else AppColors.textPrimary,
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The button is always enabled, and its click is passed straight to the caller's
        // onButtonClick.
        BelsaroButton2(
            title = buttonTitle,
            size = ButtonSize.MEDIUM,
            colors = if (selected) ButtonColors.PRIMARY else ButtonColors.SECONDARY,
            enabled = true,
            options = if (selected) ButtonOptions.ARROW else null,
            onClick = onButtonClick,
        )
    }
}
