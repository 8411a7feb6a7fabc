/*
 * Adds a bottom offset of the given pixel count to every item except the last, so gaps appear only
 * between items.
 */
package com.belsaro.ui.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels between consecutive items of a vertical list. */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = state.itemCount - 1
        // Example: with 3 items and spacing 8, positions 0 and 1 get 8px below them and position 2
        // gets 0; a view with no adapter position also gets 0.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < lastPosition) spacing else 0
    }
}
