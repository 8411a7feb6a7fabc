/*
 * Holds the animation for switching content keyed by a Boolean: the new content fades in while the
 * old fades out.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween

/**
 * Both fades run at the same time over 150 ms, so the whole switch takes 150 ms.
 */
internal val AnimatedContentTransition: AnimatedContentTransitionScope<Boolean>.() -> ContentTransform = {
  fadeIn(animationSpec = tween(150)) togetherWith fadeOut(animationSpec = tween(150))
}
