/*
 * Fades a shadow view in step with vertical scrolling. Its alpha is the absolute scroll offset
 * divided by 40 and clamped to 0 to 1. For example, 20 px gives 0.5, and 40 px or more gives full
 * opacity.
 */
package com.belsaro.ui.utils

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

internal class ScrollShadowController(
    scrollView: RecyclerView,
    shadowLine: ConstraintLayout,
) {
    /**
     * The offset is kept across callbacks for the lifetime of the controller.
     */
    private var scrollOffset: Int = 0
    private val shadowView: View = shadowLine

    init {
        if (scrollView is RecyclerView) {
            scrollView.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
                // Accumulate the reported vertical change.
                scrollOffset += oldScrollY
                shadowView.alpha = max(min(abs(scrollOffset.toFloat() / 40.0), 1.0), 0.0).toFloat()
            }
        } else {
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                scrollOffset = scrollY
                shadowView.alpha = max(min(abs(scrollOffset.toFloat() / 40.0), 1.0), 0.0).toFloat()
            }
        }
    }
}
