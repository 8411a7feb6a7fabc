/*
 * Supplies the body of an AnimatedVisibility block, showing a consent-style clickable text as an
 * error message only when a message config was given.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig

/**
 * Content of an AnimatedVisibility block.
 * Displays the message when one exists.
 */
internal class AnimatedErrorMessage(
    private val message: ConsentClickableTextConfig?,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // With a null message no composable is emitted and the animated region renders empty;
        // otherwise the text is drawn with 8dp of top padding.
        message?.let {
            ConsentClickableText(
                modifier = Modifier.padding(top = 8.dp),
                config = it
            )
        }
    }
}
