/*
 * Animates the search screen between SUGGESTIONS and SEARCH by moving and fading views of one
 * SearchScreenBinding. Callers must set binding and coroutineScope first. transitionTo measures
 * the input's on-screen offset, updates state and calls animateTransition. animateTransition
 * builds an AnimatorSet for that state, starts it, and launches a coroutine that finishes the work
 * once the set ends. Before layout every animation runs with zero duration, so views jump straight
 * to their end positions.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.PathInterpolator

import androidx.lifecycle.LifecycleCoroutineScope

import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.screenLocation
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.ui.utils.awaitAnimatorEnd
import com.belsaro.ui.utils.playFadeAlpha
import com.belsaro.ui.utils.playTranslationY

import kotlinx.coroutines.launch

/** Controls the animated transitions between search states. */
internal class SearchTransitionController {
    /**
     * Pixel distance from the root's top to the search input's top on screen, measured on each
     * laid-out switch to SEARCH; it stays 0 until then and otherwise keeps its last value.
     */
    private var searchInputOffset: Int = 0
    /**
     * Both are lateinit, so any transition before they are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coroutineScope: LifecycleCoroutineScope
    lateinit var binding: SearchScreenBinding
    /**
     * Applied to the navigation bar badge only while in SUGGESTIONS; SEARCH hides the badge.
     */
    var showConnectionsBadge = true
    /**
     * Resting Y translation of the header; the header fader is moved by its negation.
     */
    var headerTranslation: Float = 0f
    /**
     * Starts as SUGGESTIONS, so a first transitionTo(SUGGESTIONS) does nothing.
     */
    var state: SearchMode = SearchMode.SUGGESTIONS

    /** The mode shown: suggestions or search ([state]). */
    val mode: SearchMode get() = state

    /** Moves to [mode] with its animation. */
    fun setMode(mode: SearchMode) = transitionTo(mode)
    fun transitionTo(newState: SearchMode) {
        // Asking for the current state returns without starting any animation.
        if (newState == state) {
            return
        }
        if (newState == SearchMode.SEARCH) {
            // The offset is measured only after layout; before layout the previous offset, 0 at
            // first, is kept.
            if (binding.root.isLaidOut) {
                searchInputOffset =
                    binding.searchInput.screenLocation.y - binding.root.screenLocation.y
            }
        }
        // state must change before animateTransition, which picks its animation from it.
        state = newState
        animateTransition()
    }

    internal fun animateTransition() {
        val animatorSet: AnimatorSet = when (this.state) {
            SearchMode.SUGGESTIONS -> {
                // Header clicks are turned off and results are hidden at once, before the reverse
                // animation runs.
                binding.searchHeader.isClickable = false
                binding.searchItemsContainer.visibility = View.GONE
                AnimatorSet().apply {
                    playTranslationY(
                        binding.searchHeader,
                        headerTranslation
                    )
                    playTranslationY(
                        binding.searchHeaderFader,
                        -headerTranslation
                    )
                    playTranslationY(
                        binding.searchTitle,
                        0.0f
                    )
                    playTranslationY(
                        binding.searchInput,
                        0.0f
                    )
                    playTranslationY(
                        binding.suggestionsGrid,
                        0.0f
                    )
                    playFadeAlpha(
                        binding.searchTitle,
                        1.0f
                    )
                    playFadeAlpha(
                        binding.suggestionsGrid,
                        1.0f
                    )
                    playFadeAlpha(
                        binding.categorySelector,
                        1.0f
                    )
                    playFadeAlpha(
                        binding.categorySelectorBorder,
                        1.0f
                    )
                    // On an AnimatorSet this sets every child animation to 300 ms.
                    duration = 300L
                }
            }

            SearchMode.SEARCH -> {
                binding.searchHeader.isClickable = true
                // Grid scrolling stays off until a later SUGGESTIONS transition ends and turns it
                // back on.
                binding.suggestionsGrid.scrollEnabled = false
                // Header moves up when the input sits low enough, otherwise down
                val rowSize =
                    if (searchInputOffset >= dpToPx(20)) -60 else 60
                // With searchInputOffset at 0 (never measured) and dpToPx(20) positive, rowSize is
                // 60 and the header moves down by dpToPx(60).
                val searchHeaderOffsetY = dpToPx(rowSize).toFloat()
                // For example, if dpToPx(100) is 300 and searchHeaderOffsetY is -180, the title
                // moves by -(300 - 180) = -120.
                val searchTitleOffsetY =
                    -(dpToPx(100) + searchHeaderOffsetY)
                val focusedMarginTop = binding.root.resources
                    .getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_focused).toInt()
                // For example, searchInputOffset 400, searchHeaderOffsetY -180 and
                // focusedMarginTop 24 give -400 + 180 + 24 = -196.
                val searchInputOffsetY =
                    -searchInputOffset.toFloat() - searchHeaderOffsetY + focusedMarginTop
                AnimatorSet().apply {
                    // The two play calls have no with or after ordering, so both inner sets start
                    // together: the moves run for 300 ms and the fades for 250 ms.
                    play(
                        AnimatorSet().apply {
                            playTranslationY(
                                binding.searchHeader,
                                headerTranslation + searchHeaderOffsetY
                            )
                            playTranslationY(
                                binding.searchHeaderFader,
                                -headerTranslation + -searchHeaderOffsetY
                            )
                            playTranslationY(
                                binding.searchTitle,
                                searchTitleOffsetY
                            )
                            playTranslationY(
                                binding.searchInput,
                                searchInputOffsetY
                            )
                            playTranslationY(
                                binding.suggestionsGrid,
                                searchHeaderOffsetY
                            )
                            playFadeAlpha(
                                binding.searchTitle,
                                0.0f
                            )
                            duration = 300L
                        }
                    )
                    play(
                        AnimatorSet().apply {
                            playFadeAlpha(
                                binding.suggestionsGrid,
                                0.0f
                            )
                            playFadeAlpha(
                                binding.categorySelector,
                                0.0f
                            )
                            playFadeAlpha(
                                binding.categorySelectorBorder,
                                0.0f
                            )
                            duration = 250L
                        }
                    )
                }

            }
        }
        // A zero duration on the outer set applies to every child, so a view that is not yet laid
        // out snaps to its end values.
        if (!binding.root.isLaidOut) {
            animatorSet.duration = 0L
        }
        // Set on the outer set, this interpolator replaces the children's interpolators, including
        // those of the nested SEARCH sets.
        animatorSet.interpolator =
            PathInterpolator(0.3f, 0.1f, 0.3f, 1.0f)
        animatorSet.start()
        // Runs after start returns; the SUGGESTIONS hint fade begins at once, and the rest waits
        // until the set has ended.
        coroutineScope.launch {
            if (state == SearchMode.SUGGESTIONS) {
                ObjectAnimator.ofFloat(
                    binding.searchHintContainer,
                    View.ALPHA,
                    0.0f
                ).apply {
                    duration = 100L
                    startDelay = 0L
                    start()
                }
            }
            // state is read after the set ends, not captured when the set started.
            animatorSet.awaitAnimatorEnd()
            when (state) {
                SearchMode.SUGGESTIONS -> binding.suggestionsGrid.scrollEnabled =
                    true

                SearchMode.SEARCH -> {
                    // Results and hint appear only once the set has ended.
                    binding.searchItemsContainer.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(
                        binding.searchHintContainer,
                        View.ALPHA,
                        1.0f
                    ).apply {
                        duration = 100L
                        startDelay = 0L
                        start()
                    }
                }
            }
        }
        // Runs right after start, not after the animation ends.
        binding.navigationBar.setConnectionsBadgeVisible(
            when (state) {
                SearchMode.SUGGESTIONS -> showConnectionsBadge
                SearchMode.SEARCH -> false
            }
        )
    }
}
