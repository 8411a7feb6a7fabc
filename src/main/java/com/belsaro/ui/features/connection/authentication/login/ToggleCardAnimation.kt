/*
 * Shows the toggle card content sliding up from a full height below while fading in from full
 * transparency. The transition state starts hidden and targets visible, and remember keeps it
 * across recompositions. As a result, the entry animation runs once, on first composition, rather
 * than on every recomposition. Both effects last 200 ms after a 200 ms delay with the same easing,
 * so the card is fully shown at 400 ms.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belsaro.ui.features.connection.authentication.login.models.LoginState

@Composable
internal fun ToggleCardAnimation(loginState: LoginState, loginFragment: LinkItemLoginFragment) {
    val customEasing = CubicBezierEasing(0.3f, 0f, 0.4f, 1f)

    val animationTime = 200
    val animationDelay = 200

    val state = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }

    AnimatedVisibility(
        visibleState = state,
        enter = slideInVertically(
            initialOffsetY = { it },
            animationSpec = tween(
                durationMillis = animationTime,
                delayMillis = animationDelay,
                easing = customEasing
            )
        ) + fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(
                durationMillis = animationTime,
                delayMillis = animationDelay,
                easing = customEasing
            )
        )
    ) {
        with(ToggleCardContent(loginState, loginFragment)) { invoke() }
    }
}
