/*
 * Drives the search header from list scrolling: each scroll event updates the connections badge,
 * the focused-state header shadow and, unless animating is set, moves the header up and its fader
 * down by one clamped offset.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.utils.AnimatorExtensions
import kotlin.math.abs
import kotlin.math.min

internal class SearchScrollListener(private val fragment: SearchViewController) :
    RecyclerView.OnScrollListener() {

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val scrollOffset =
        recyclerView.computeVerticalScrollOffset() + fragment.headerHeight

    fragment.connectionsBadgeVisible = scrollOffset < fragment.focusedOffset

    // The focused state always hides the badge, while the stored flag still tracks the offset.
    fragment.binding.navigationBar.setConnectionsBadgeVisible(
        when (fragment.state) {
          SearchFocusState.FOCUSED -> false
          else -> fragment.connectionsBadgeVisible
        }
    )

    when (fragment.state) {
      // For example, an offset of 20 gives shadow alpha 0.5, and 60 gives 1.
      SearchFocusState.FOCUSED -> {
        // Fades in over the first 40 pixels of scrolling
        fragment.binding.focusedHeaderShadow.alpha = min(abs(scrollOffset.toFloat() / 40.0), 1.0)
            .coerceAtLeast(0.0)
            .toFloat()
      }
      else -> {
      }
    }

    if (fragment.animating) {
      return
    }

    // Clamped to 0..unfocusedOffset; with unfocusedOffset 100, an offset of 150 moves the header
    // by -100 and the fader by +100.
    val headerOffset =
        min(scrollOffset.toFloat(), fragment.unfocusedOffset.toFloat()).coerceAtLeast(0f)
    fragment.scrollOffset = -headerOffset

    val animatorSet = AnimatorSet()
    AnimatorExtensions.playTranslationY(
        animatorSet, fragment.binding.searchHeader, -headerOffset
    )
    AnimatorExtensions.playTranslationY(
        animatorSet, fragment.binding.searchHeaderFader, headerOffset
    )
    // Zero duration applies the translation immediately on each scroll event.
    animatorSet.duration = 0

    animatorSet.start()
  }

}
