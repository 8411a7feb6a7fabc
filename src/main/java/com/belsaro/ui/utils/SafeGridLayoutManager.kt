/*
 * Grid layout manager that derives the vertical scroll offset from item heights it records after
 * each layout pass. onLayoutCompleted fills a position-to-height cache, and
 * computeVerticalScrollOffset adds the cached heights of every position above the first attached
 * child to how far that child sits above the top.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal open class SafeGridLayoutManager : GridLayoutManager {

    companion object {
        internal var defaultSpanCount = 0
    }

    // MANAGER CACHE
    private val heightCache = LinkedHashMap<Int, Int>()

    // INITIALIZERS
    constructor(context: Context) : super(context, 1, RecyclerView.VERTICAL, false)
    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    override fun supportsPredictiveItemAnimations(): Boolean = false

    // OVERRIDES
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Only attached children are measured, so positions never laid out stay absent from the
        // cache.
        for (i in 0 until childCount) {
            getChildAt(i)?.let { view ->
                val position = getPosition(view)
                heightCache[position] = view.height
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChild = getChildAt(0) ?: return 0
        val firstVisiblePosition = getPosition(firstChild)
        // The first child's y is negative when it is partly scrolled off, so negating it gives the
        // hidden part.
        val screenTop = -firstChild.y.toInt()
        var contentHeightAboveScreen = 0

        // Missing heights count as 0. Example: first visible position 3, cached heights 100 each,
        // child y -40, giving 300 + 40 = 340.
        for (i in 0 until firstVisiblePosition) {
            contentHeightAboveScreen += heightCache[i] ?: 0
        }

        return contentHeightAboveScreen + screenTop
    }
}
