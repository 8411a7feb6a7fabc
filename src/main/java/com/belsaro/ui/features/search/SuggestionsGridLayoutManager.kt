/*
 * Lays out the suggestions grid with a footer-aware span lookup and reports layout events through
 * the two supplied callbacks. While placing children it can collapse the bottom prompt footer to
 * zero height. After placing the adapter's last item, it passes that item's bottom edge to
 * onLastChildLaidOut.
 */
package com.belsaro.ui.features.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.ui.utils.SafeGridLayoutManager

internal class SuggestionsGridLayoutManager(
    context: Context,
    spanCount: Int,
    @JvmField internal val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val onLastChildLaidOut: SuggestionsPaddingReference,
    private val calculateIfBottomPromptIsHidden: SuggestionsGridViewReference
) : SafeGridLayoutManager(context, spanCount) {
    internal var scrollOffset = 0

    init {
        spanSizeLookup = FooterSpanSizeLookup(this, spanCount)
    }

    override fun scrollToPosition(position: Int) {
        // Ignores the requested position: the grid always returns to the first item, shifted by
        // scrollOffset.
        scrollToPositionWithOffset(0, scrollOffset)
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        val pos = getPosition(child)
        // The bottom prompt footer is laid out with zero height while it should stay hidden
        val shouldCollapseFooter =
            adapter.getItemViewType(pos) == SearchItemType.BOTTOM_PROMPT_FOOTER.id &&
                calculateIfBottomPromptIsHidden(top, bottom - top)
        super.layoutDecoratedWithMargins(
            child, left, top, right, if (shouldCollapseFooter) top else bottom
        )

        if (getPosition(child) == adapter.itemCount - 1) {
            // child.y includes translation, so the reported bottom is where the last item
            // currently sits.
            onLastChildLaidOut(child.y + child.height)
        }
    }

    companion object {
        var lastSpanCount = 0
    }
}
