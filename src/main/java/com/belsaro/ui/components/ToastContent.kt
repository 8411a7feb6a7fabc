/*
 * Renders a toast's message as centred text on a rounded, shadowed card pinned to the top of the
 * available area. Content is an extension on AnimatedVisibilityScope, so callers need that
 * receiver, such as inside an AnimatedVisibility content block.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.testTag

internal class ToastContent(private val toast: ToastState) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The shadow and the background share this shape, so both follow the same 10 dp
            // corners.
            val shape = RoundedCornerShape(10.dp)

            // Modifier order matters: the first padding leaves outer margins of 20 dp at the sides
            // and bottom and 8 dp at the top, shadow and background then fill what remains as the
            // card, and the final 14 dp padding insets the text inside the card.
            Text(
                modifier = Modifier
                    .testTag("toast")
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 8.dp, bottom = 20.dp)
                    .shadow(
                        elevation = 10.dp,
                        shape = shape,
                        ambientColor = AppColors.toastBackground,
                        spotColor = AppColors.toastBackground,
                    )
                    .background(
                        color = AppColors.toastBackground,
                        shape = shape,
                    )
                    .padding(14.dp),
                text = toast.message,
                color = AppColors.surface,
                style = AppTypography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
