package com.belsaro.ui.features.connection.connecting

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.loader.LoadingCircle

/*
 * The names under which the connecting screen drives its loader (the three circles).
 */

/**
 * Starts the circles with the durations (ms) the view model chose: three for a login, one
 * otherwise.
 */
internal fun LoadingCircle.bindItems(items: List<Any>) = setDurations(items.filterIsInstance<Int>())

/**
 * Fills what is left of the circles; the returned animator is already running.
 */
internal fun LoadingCircle.createFinishAnimator(): ValueAnimator = createFillAnimator()

/**
 * The animator that finishes the running fill, already started.
 */
internal fun LoadingCircle.currentAnimator(): ValueAnimator = createFillAnimator()

/**
 * Fades the circles to [alpha]; the set is returned unstarted.
 */
internal fun LoadingCircle.alphaAnimator(alpha: Float): AnimatorSet = fadeBars(alpha)

/**
 * Suspends until the animator ends.
 */
internal suspend fun Animator.awaitAnimatorEnd() = com.belsaro.ui.utils.awaitAnimatorEnd(this)

/**
 * The theme the connecting header is drawn in.
 */
@Composable
internal fun ReverseLinkTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
