/*
 * Spaces the rows of the pay distribution edit list and draws a thin line centred in the gap
 * between adjacent rows. getItemOffsets opens a gap above every row except the first. onDrawOver
 * then walks pairs of neighbouring children and draws a line only when both rows of a pair
 * qualify. Section headers and highlighted rows never get a line on either side.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.data.network.responses.*
import com.belsaro.ui.features.connection.paydistribution.*
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.R
import com.belsaro.common.extensions.intDpToPx

class PayDistributionDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val spacingPx = 8.intDpToPx()
    val dividerDrawable: ColorDrawable =
        ColorDrawable(ContextCompat.getColor(context, R.color.arg_colorGrayTransparent04))

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Adapter position 0 gets no gap. A view without an adapter position reports -1, so it
        // also gets no gap.
        val offset = if (parent.getChildAdapterPosition(view) > 0) {
            spacingPx
        } else {
            0
        }

        outRect.set(0, offset, 0, 0)
    }

    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val paddingLeft = parent.paddingLeft + 16.intDpToPx()
        val paddingRight = parent.width - parent.paddingRight - 16.intDpToPx()

        // Stops one short of the last child because each step pairs a child with the next one.
        // With fewer than two children the loop does nothing.
        for (index in 0 until parent.childCount - 1) {
            val adapter = parent.adapter
            // If the adapter is any other type, every step is skipped and no line is drawn.
            if (adapter !is PayDistributionEditAdapter) continue

            val shouldDrawForCurrent = when (val currentItem = adapter.items[index]) {
                is SectionHeaderItem -> false
                is BankEntry -> currentItem.value.run {
                    // A bank row is left without a line when its account is new, or when it is a
                    // new, not removed entire-paycheck allocation. The view holder uses the same
                    // condition to give such rows a highlighted background.
                    !allocation.account.isNew &&
                        !(isEntirePaycheck && !isRemoved && allocation.status.isNew)
                }
                is CardEntryItem -> !currentItem.value.isHighlighted
                else -> false
            }

            if (!shouldDrawForCurrent) continue

            // The next row must pass the same test as the current one, so a line only joins two
            // plain rows.
            val shouldDrawForNext = when (val nextItem = adapter.items[index + 1]) {
                is SectionHeaderItem -> false
                is BankEntry -> nextItem.value.run {
                    !allocation.account.isNew &&
                        !(isEntirePaycheck && !isRemoved && allocation.status.isNew)
                }
                is CardEntryItem -> !nextItem.value.isHighlighted
                else -> false
            }

            if (!shouldDrawForNext) continue

            val childView = parent.getChildAt(index)
            val layoutParams = childView.layoutParams as RecyclerView.LayoutParams
            // Centres the line in the gap. For example, if spacingPx is 16 and 1.intDpToPx() is 2,
            // the line spans bottom + 7 to bottom + 9, leaving 7 pixels on each side.
            val top = childView.bottom + layoutParams.bottomMargin + (spacingPx - 1.intDpToPx()) / 2
            val bottom = top + 1.intDpToPx()

            dividerDrawable.setBounds(paddingLeft, top, paddingRight, bottom)
            dividerDrawable.draw(c)
        }

        super.onDrawOver(c, parent, state)
    }
}
