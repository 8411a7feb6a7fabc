/*
 * Animates the top margin of the search items container from its current value to a target value.
 * The bottom, left and right margins are kept as they are.
 */
package com.belsaro.ui.features.search

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.databinding.SearchScreenBinding

class SearchItemsMarginAnimation(
    private val binding: SearchScreenBinding,
    private val targetTopMargin: Float
) : Animation() {

    /**
     * Captured once when the object is built, so the animation should be created just before it
     * starts. If the layout params are not margin params, the start value is 0.
     */
    private val startTopMargin =
        (binding.searchItemsContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // Linear interpolation; for example, a start of 0, a target of 100 and `interpolatedTime`
        // of 0.5 give a margin of 50, truncated to an int below.
        val currentMargin = startTopMargin + (targetTopMargin - startTopMargin) * interpolatedTime
        binding.searchItemsContainer.apply {
            val layoutParams = layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                currentMargin.toInt(),
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
            // Reassigning the layout params makes the new margin take effect on the next layout
            // pass.
            this.layoutParams = layoutParams
        }
    }

}
