/*
 * Slides the search header in step with a scroll amount f, but only while the controller's state
 * holder is in SUGGESTIONS mode. It stores the header translation on the state holder and applies
 * it at once.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.ui.utils.AnimatorExtensions

internal class HeaderSlideAnimator(private val holder: SearchController) : SearchListener {
    /** The controller whose header slides. */
    val owner: SearchController get() = holder

    override fun slideHeader(f: Float) {
        val stateHolder = holder.stateHolder
        if (stateHolder.state != SearchMode.SUGGESTIONS) return
        // The header and its fader move in opposite directions. For example, f = 40 puts the
        // header at -40 and the fader at +40.
        val headerTranslation = -f
        stateHolder.headerTranslation = headerTranslation
        AnimatorSet().apply {
            with(AnimatorExtensions) {
                playTranslationY(this@apply, holder.binding.searchHeader, headerTranslation)
                playTranslationY(this@apply, holder.binding.searchHeaderFader, f)
            }
            // A zero duration makes the set jump straight to its end values, so the header tracks
            // the scroll without lag.
            duration = 0L
            start()
        }
    }
}
