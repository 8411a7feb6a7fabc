/*
 * Fades toast content in and out as ToastState's visible flag changes, using the same easing curve
 * both ways.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

@Composable
internal fun Toast(state: ToastState) {
  // The curve's control points are (0.3, 0) and (0.4, 1).
  val standardEasingTransition = CubicBezierEasing(
      0.3f, 0.0f,
      0.4f, 1.0f,
  )

  // Entry waits 200 ms, then fades in over 150 ms, so the toast is fully shown at 350 ms. Exit
  // fades out over 150 ms with no delay.
  AnimatedVisibility(
      visible = state.visible.value,
      enter = fadeIn(animationSpec = tween(
          durationMillis = 150,
          delayMillis = 200,
          easing = standardEasingTransition,
      )),
      exit = fadeOut(animationSpec = tween(
          durationMillis = 150,
          delayMillis = 0,
          easing = standardEasingTransition,
      ))
  ) {
    with(ToastContent(state)) { Content() }
  }
}
