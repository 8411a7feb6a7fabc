/*
 * Decides once, after a layout pass, whether the info text can stay below the scrolling content or
 * must move inside it. It compares the bounds of the scroll content with those of the info text.
 * When the two overlap or are closer than 25, it reparents the text into the scrolling
 * ConstraintLayout and rewires constraints in both layouts. The outcome is stored in the
 * fragment's moveTextInfo flag.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.constraintlayout.widget.ConstraintSet
import com.belsaro.common.extensions.boundsRect
import com.belsaro.common.extensions.dpToPx
import com.belsaro.databinding.PayDistributionBankListBinding
import kotlin.math.abs

/** Adjusts info text placement depending on available space. */
class ScrollLayoutChangeListener(
    private val fragment: PayDistributionEditFragment,
    private val binding: PayDistributionBankListBinding,
) : OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first makes this a one-shot check. Otherwise the relayout caused
        // by the constraint changes below would run it again.
        view.removeOnLayoutChangeListener(this)
        fragment.moveTextInfo = false
        val scrollerRect = binding.scrollViewConstraintPD.boundsRect()
        val textInfoRect = binding.textInfo.boundsRect()
        val spaceBetween = abs(textInfoRect.top - scrollerRect.bottom)
        binding.scrollViewConstraintPD.setPadding(0, 0, 0, 20.dpToPx)

        // Example: a scroller bottom of 900 and a text top of 910 leave a gap of 10, which is
        // under 25, so the text moves. A scroller bottom of 950 overlaps the text, so it moves as
        // well.
        if (spaceBetween < 25.0f || scrollerRect.bottom > textInfoRect.top) {
            fragment.moveTextInfo = true
            // The view must leave contentLayout before addView, because a view that still has a
            // parent cannot be added to another one.
            binding.contentLayout.removeView(binding.textInfo)
            binding.scrollViewConstraintPD.addView(binding.textInfo)

            val mainSet = ConstraintSet().apply {
                clone(binding.contentLayout)
                clear(binding.textInfo.id, ConstraintSet.BOTTOM)
                connect(
                    binding.scrollContainer.id,
                    ConstraintSet.BOTTOM,
                    binding.pdsConfirm.id,
                    ConstraintSet.TOP,
                )
            }
            mainSet.applyTo(binding.contentLayout)

            val secondarySet = ConstraintSet().apply {
                clone(binding.scrollViewConstraintPD)
                connect(
                    binding.textInfo.id,
                    ConstraintSet.TOP,
                    binding.bankInputList.id,
                    ConstraintSet.BOTTOM,
                    24.dpToPx,
                )
            }
            secondarySet.applyTo(binding.scrollViewConstraintPD)
        }
    }
}
