package com.belsaro.ui.features.search

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.DimensionUtils

class SearchGridItemDecoration(

    /**
     * The number of columns in the grid
     */
    private val spanCount: Int,

    /**
     * The top margin for the first row of grid items
     */
    private val firstRowOffset: Int,

    /**
     * The top margin for all other items
     */
    private val rowOffset: Int,

    /**
     * The space between each column in the grid
     */
    private val columnSpacing: Int,

    /**
     * The left and right padding of the entire grid
     */
    private val edgeSpacing: Int

) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // The footer gets edge padding on both sides and 32dp above it. With no adapter attached,
        // no offsets are set.
        if ((parent.adapter?.getItemViewType(position) ?: return) == SearchItemType.BOTTOM_PROMPT_FOOTER.id) {
            outRect.set(edgeSpacing, DimensionUtils.dpToPx(32), edgeSpacing, 0)
            return
        }

        // This assumes grid items start at adapter position 0. With spanCount 3, positions 0–2
        // form the first row, 0, 3 and 6 start rows, and 2, 5 and 8 end rows.
        val isFirstRow = position < spanCount
        val isFirstGridItemInRow = position % spanCount == 0
        val isLastGridItemInRow = position % spanCount == spanCount - 1

        var left: Int
        var top: Int
        var right: Int
        var bottom = 0

        // Compute horizontal spacing
        left = if (isFirstGridItemInRow) {
            0
        } else {
            // Each inner edge gets half the spacing, so neighbouring items add up to
            // columnSpacing. For example, 16 gives 8 per side. Outer edges get none.
            columnSpacing / 2
        }

        right = if (isLastGridItemInRow) {
            0
        } else {
            columnSpacing / 2
        }

        // Compute the vertical spacing of each border to the next
        top = if (isFirstRow) {
            firstRowOffset
        } else {
            rowOffset
        }

        outRect.set(left, top, right, bottom)
    }

}
