/*
 * On each scroll of the suggestions grid, reads the scrolled distance from SuggestionsGridView and
 * uses it three ways. It sets the connections badge, slides the header by a clamped offset that it
 * mirrors into the layout manager, and tracks a scroll event once. The position listener must be a
 * SuggestionsPositionListener and the layout manager a SuggestionsGridLayoutManager, or the casts
 * throw.
 */
package com.belsaro.ui.features.search

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.analytics.events.UserActionEvent
import kotlin.math.max
import kotlin.math.min

internal class SuggestionsScrollListener(val gridView: SuggestionsGridView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, deltaX: Int, deltaY: Int) {
        super.onScrolled(recyclerView, deltaX, deltaY)

        val positionScrolled = SuggestionsGridView.getScrollPositionDiff(gridView)

        // update the connections badge from the scroll position
        gridView.positionChangeOutcomeListener?.let { listener ->
            val showBadge = positionScrolled < gridView.layoutState.badgeThreshold
            val navigationBarState = (listener as SuggestionsPositionListener).owner.navigationBarState
            navigationBarState.showConnectionsBadge = showBadge
            // The badge shows only while the distance is below badgeThreshold. In SEARCH mode it
            // stays hidden, though the flag is still stored.
            navigationBarState.binding.navigationBar.setConnectionsBadgeVisible(
                when (navigationBarState.mode) {
                    SearchMode.SEARCH -> false
                    SearchMode.SUGGESTIONS -> navigationBarState.showConnectionsBadge
                }
            )
        }

        // clamp the header offset between zero and the header height
        val offset = max(0F, min(positionScrolled.toFloat(), gridView.layoutState.headerHeight.toFloat()))

        // The offset is clamped to the range zero to headerHeight. With headerHeight 200, a
        // distance of 350 slides 200 and a negative distance slides 0. The layout manager receives
        // the negated value.
        gridView.positionChangeOutcomeListener?.let { (it as SuggestionsPositionListener).slideHeader(offset) }
        (gridView.layoutManager as SuggestionsGridLayoutManager).scrollOffset = -offset.toInt()
        // firstScroll is cleared even when there is no listener, so the event is tracked at most
        // once per grid view.
        if (gridView.firstScroll && positionScrolled > 0) { // only do this the first time we scroll!
            gridView.positionChangeOutcomeListener?.let {
                (it as SuggestionsPositionListener).owner.trackEventManager.tracker.track(UserActionEvent.SCROLL_USED, emptyMap())
            }
            gridView.firstScroll = false
        }
    }
}
