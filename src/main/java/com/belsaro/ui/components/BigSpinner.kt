/*
 * Shows the loader drawable at 80 dp, centered in a Box, and spins it without end. An infinite
 * transition drives an angle from 0 to 360 degrees, and the image's rotate modifier reads that
 * angle on every frame.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belsaro.R

/**
 * BigSpinner is a reusable spinner that continuously rotates the loader drawable.
 *
 * @param modifier The modifier to be applied to the root of the composable.
 */
@Composable
fun BigSpinner(
  modifier: Modifier = Modifier,
) {
  // The remembered transition keeps running across recompositions. The labels only name the
  // animations for tooling.
  val transition = rememberInfiniteTransition(label = "big_spinner_transition")

  // Each cycle restarts at 0 after reaching 360. Since both angles look the same, the loop has no
  // visible jump. BigSpinnerKeyframes sets the timing within a cycle.
  val fullRotation by transition.animateFloat(
    initialValue = 0f,
    targetValue = 360f,
    animationSpec = infiniteRepeatable(
      animation = keyframes(
        BigSpinnerKeyframes
      )
    ),
    label = "big_spinner_angle"
  )

  Box(modifier = modifier, contentAlignment = Alignment.Center) {
    // A null contentDescription marks the image as decorative for accessibility services.
    Image(
      painter = painterResource(id = R.drawable.arg_loader4x),
      contentDescription = null,
      modifier = Modifier
        .size(80.dp)
        .rotate(fullRotation)
    )
  }
}
