/*
 * Builds an AnimatedContent transform in which new content fades in while old content fades out at
 * the same time. Both fades use the one tween spec, and the scope argument is not consulted.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

internal class FadeTransitionLambda(
  private val spec: TweenSpec<Float>
) : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
  override fun invoke(transitionScope: AnimatedContentTransitionScope<*>): ContentTransform =
    fadeIn(animationSpec = spec) togetherWith fadeOut(animationSpec = spec)
}
