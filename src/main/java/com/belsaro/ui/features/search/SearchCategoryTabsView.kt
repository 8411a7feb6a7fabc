package com.belsaro.ui.features.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.belsaro.common.extensions.DimensionUtils

/**
 * A [ViewGroup] that lays out category tab views in a row: centered when there are
 * at most two, evenly spaced when they fit, otherwise spread so that a tab peeks in
 * at the right edge.
 */
class SearchCategoryTabsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val tabSpacing = DimensionUtils.dpToPx(16)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Tabs are only repositioned when this view's bounds change. A child changing width alone
        // does not re-run this pass.
        if (!changed) {
            return
        }

        // Every child is forced to exactly this view's measured height.
        val childHeight = measuredHeight
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        var totalTabWidth = 0

        // Force all children to be measured.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Natural widths are taken with an unspecified width spec. Hidden children are
            // measured but left out of the total, though they still count toward the gaps.
            child.measure(MeasureSpec.UNSPECIFIED, childHeightMeasureSpec)
            if (child.visibility == View.VISIBLE) {
                totalTabWidth += child.measuredWidth
            }
        }

        val totalTabMeasure =
            totalTabWidth + ((childCount - 1) * tabSpacing) + paddingStart + paddingEnd

        // Special case with at most two tabs.
        // Center the tabs horizontally.
        if (childCount <= 2) {
            val extraSpace = DimensionUtils.dpToPx(40)

            val startMargin =
                ((parent as View).width - (paddingStart + paddingEnd) - (totalTabWidth + extraSpace * (childCount - 1))) / 2 + paddingStart
            var currentStartPosition = startMargin

            // Force all children to be measured before positioning.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (i > 0) {
                    currentStartPosition += extraSpace
                }
                val start = currentStartPosition
                val childWidth = child.measuredWidth
                val childWidthSpec =
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                child.measure(childWidthSpec, childHeightMeasureSpec)

                currentStartPosition += childWidth

                child.layout(start, 0, currentStartPosition, height)
            }

            layout(l, t, (parent as View).width, b)
        } else if (totalTabMeasure > (parent as View).width) {
            val parentWidth = (parent as View).width
            val actualParentWidth = (parentWidth - tabSpacing - DimensionUtils.dpToPx(2))
            // Find the first tab ending near the right edge and spread the remaining
            // space over the gaps before it, so the next tab peeks in.
            var offset = 0.0f

            var toalDrawnWidth = paddingStart

            // The last tab is never checked. If no earlier tab ends inside the window, offset
            // stays 0 and the gaps are plain tabSpacing.
            for (i in 0 until (childCount - 1)) {
                val child = getChildAt(i)
                if (i > 0) {
                    toalDrawnWidth += tabSpacing
                }
                toalDrawnWidth += child.measuredWidth
                if (actualParentWidth <= toalDrawnWidth && toalDrawnWidth <= parentWidth) {
                    // Worked example with parentWidth 360 and tabSpacing 16 px: the window is
                    // 342..360 px. A tab ending at 350 with i = 3 gives (360 - 350 + 8) / 3 = 6 px
                    // added to each gap before it.
                    offset = (parentWidth - toalDrawnWidth + DimensionUtils.dpToPx(8)) / i.toFloat()
                    break
                }
            }

            var currentStartPosition = paddingStart.toFloat()

            // Force all children to be measured before positioning.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (i > 0) {
                    currentStartPosition += tabSpacing + offset
                }
                // Positions accumulate as floats and are truncated per tab, so fractional offsets
                // don't drift.
                val start = currentStartPosition.toInt()
                val childWidth = child.measuredWidth
                val childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                child.measure(childWidthSpec, childHeightMeasureSpec)

                currentStartPosition += childWidth

                child.layout(start, 0, start + childWidth, height)
            }

            val endPadding = paddingEnd
            // The view is resized to end after the last tab plus end padding, which can be wider
            // than the parent.
            layout(l, t, currentStartPosition.toInt() + endPadding, b)
        } else {
            // Spacing required could be negative; it is clamped at zero.
            val availableTabSpace =
                (parent as View).width - (paddingStart + paddingEnd) - totalTabWidth
            // Only three or more children reach this branch, so childCount - 1 is never zero.
            // Example: parent 400, no padding, tabs 80 + 90 + 100 leave 130 px, giving a 65 px
            // gap.
            val availableTabSpacing = maxOf(availableTabSpace.toFloat() / (childCount - 1), 0.0f)
            // Tabs could overlap; each one is then shrunk by an equal share.
            val overLappingAdjustment = maxOf((-availableTabSpace).toFloat() / childCount, 0.0f)
            var currentStartPosition = paddingStart.toFloat()

            // Force all children to be measured before positioning.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (i > 0) {
                    currentStartPosition += availableTabSpacing
                }
                val start = currentStartPosition.toInt()
                val childWidth: Float =
                    child.measuredWidth.toFloat() - overLappingAdjustment

                child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth.toInt(), MeasureSpec.EXACTLY),
                    childHeightMeasureSpec
                )

                currentStartPosition += childWidth

                child.layout(start, 0, currentStartPosition.toInt(), height)
            }

            layout(l, t, (parent as View).width, b)
        }
    }
}
