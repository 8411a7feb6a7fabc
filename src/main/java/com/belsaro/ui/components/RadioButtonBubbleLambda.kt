/*
 * Composable content for an AnimatedVisibility block that draws the selected radio button image
 * with the modifier it was given. It never reads its AnimatedVisibilityScope, and it gives the
 * image no content description.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belsaro.R

private class RadioButtonBubbleLambda(
    private val modifier: Modifier,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Image(
            painter = painterResource(R.drawable.arg_ic_radio_button_selected),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
