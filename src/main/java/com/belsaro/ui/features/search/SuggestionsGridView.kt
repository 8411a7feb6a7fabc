/*
 * Provides a RecyclerView for the suggestions grid whose touch scrolling can be switched off and
 * whose bottom padding is recomputed from where its last item ends. setup picks the column count
 * and padding, then installs the layout manager, decoration, scroll listener and adapter. Vertical
 * positions come from scrollPositionY, which adds the header height with margin from layoutState
 * to the scroll offset. The companion helpers use it to size the padding and to place items
 * against the bottom prompt.
 */
package com.belsaro.ui.features.search

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import kotlin.math.max

internal class SuggestionsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var scrollEnabled = true
    var firstScroll = true
    var positionChangeOutcomeListener: SearchListener? = null
    var layoutState = SearchLayoutState.DEFAULT

    private val scrollPositionY
        get() = computeVerticalScrollOffset() + layoutState.headerHeightWithMargin

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // While disabled, touches are reported as unhandled, so dragging does not scroll the grid.
        return if (scrollEnabled) super.onTouchEvent(e) else false
    }

    /**
     * Uses 4 columns on screens at least 390dp wide and 3 otherwise, then installs the
     * layout manager, item decoration, scroll listener and adapter.
     */
    /** Recomputes the bottom padding from where the last item ends. */
    fun updatePadding(lastItemBottom: Float) = adjustBottomPadding(this, lastItemBottom)

    fun setup(adapter: Adapter<ViewHolder>) {
        val density = Resources.getSystem().displayMetrics.density
        // Width is read in dp from the system display: 1080px at density 2.75 is about 393dp,
        // giving 4 columns; at density 3 it is 360dp, giving 3.
        val spanCount = if (Resources.getSystem().displayMetrics.widthPixels / density >= 390) 4 else 3
        val gridX = resources.getDimension(
            if (spanCount == 4) R.dimen.arg_20dp else R.dimen.arg_10dp
        ).toInt()
        val gridBottom = dpToPx(30)
        // Starts from the bottom padding last stored in layoutState, which adjustBottomPadding
        // keeps current.
        val paddingBottom = layoutState.currentScrollOffset
        setPaddingRelative(gridX, paddingTop, gridX, paddingBottom)

        layoutManager = SuggestionsGridLayoutManager(
            context,
            spanCount,
            adapter,
            SuggestionsPaddingReference(this),
            SuggestionsGridViewReference(this)
        )

        // The last argument is 30dp less the horizontal grid padding, both in pixels.
        addItemDecoration(
            SearchGridItemDecoration(
                spanCount,
                layoutState.headerHeightWithMargin,
                if (spanCount == 4) dpToPx(20) else dpToPx(16),
                dpToPx(8),
                gridBottom - gridX
            )
        )
        addOnScrollListener(SuggestionsScrollListener(this))

        setAdapter(adapter)
    }

    companion object {
        /**
         * Recomputes the bottom padding from the bottom edge of the last laid out child,
         * keeping it at least 32dp.
         */
        fun adjustBottomPadding(recyclerView: SuggestionsGridView, lastItemHeight: Float) {
            // lastItemHeight is the last item's bottom edge, so innerTop puts that edge in scroll
            // coordinates that include the header.
            val innerTop = recyclerView.scrollPositionY + lastItemHeight
            // Keeps innerTop plus padding at least height + thresholdToPinHeader: height 2000,
            // threshold 300 and innerTop 1700 give 600px, never under 32dp.
            recyclerView.layoutState.currentScrollOffset = max(
                recyclerView.height + recyclerView.layoutState.thresholdToPinHeader -
                    innerTop.toInt(),
                dpToPx(32)
            )
            recyclerView.setPaddingRelative(
                recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd,
                recyclerView.layoutState.currentScrollOffset
            )
        }

        fun isAboveBottomPrompt(
            recyclerView: SuggestionsGridView, itemTop: Int, itemHeight: Int
        ): Boolean {
            // True when the item's midpoint lies above the prompt line: height 2000, itemHeight
            // 200 and offset 100 give 1800, and scrollPositionY 300 plus itemTop 1400 makes 1700,
            // so true.
            val promptYThreshold = recyclerView.height - (itemHeight / 2) -
                recyclerView.layoutState.initialScrollTopOffset
            val verticalScrollPosition = recyclerView.scrollPositionY
            return verticalScrollPosition + itemTop < promptYThreshold
        }

        /**
         * The position of the grid if it was scrollable.
         */
        val SuggestionsGridView.scrollPositionOf get() = scrollPositionY

        /** How far the grid has scrolled, measured from above the header. */
        fun getScrollPositionDiff(recyclerView: SuggestionsGridView): Int = recyclerView.scrollPositionY
    }
}
