/*
 * A RecyclerView that never overscrolls and measures itself at the full height of its content,
 * then writes that height into its layout params, so the list shows every item at once instead of
 * scrolling.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NonScrollableRecyclerView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
    ) : RecyclerView(
            context,
            attrs,
            defStyle,
        ) {
        override fun getOverScrollMode(): Int = OVER_SCROLL_NEVER

        override fun onMeasure(
            widthSpec: Int,
            heightSpec: Int,
        ) {
            // Measure with unbounded height so the list takes the full height of its content
            super.onMeasure(widthSpec, MeasureSpec.UNSPECIFIED)

            // Fixes the measured content height in the layout params, so the parent lays the list
            // out at that height.
            layoutParams.height = measuredHeight
        }
    }
