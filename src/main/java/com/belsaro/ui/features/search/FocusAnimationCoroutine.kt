/*
 * Suspends until the given animator set finishes, then sets the controller's animating flag from
 * whether the search is focused.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.ui.utils.AnimatorExtensions
import kotlinx.coroutines.CoroutineScope

internal class FocusAnimationCoroutine(
    private val animatorSet: AnimatorSet,
    private val fragment: SearchViewController
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    AnimatorExtensions.awaitAnimatorEnd(animatorSet)
    // SearchScrollListener skips header translation while this is true, so the header stays put
    // whenever focused.
    fragment.animating = fragment.state == SearchFocusState.FOCUSED
  }
}
