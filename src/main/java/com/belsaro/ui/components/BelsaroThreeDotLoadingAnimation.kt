/*
 * Draws three dots in equal cells across the view and lights one at a time. An endlessly repeating
 * linear animator moves phase from 0 to 3 and redraws on each frame. The animator runs only while
 * the view is attached and shown.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.belsaro.R

/** Three dots that light up one after the other while the view is shown. */
class BelsaroThreeDotLoadingAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.arg_misty60)
    }
    private var phase = 0f
    /**
     * Example: 450 ms into the 900 ms cycle, phase is 1.5 and toInt gives 1, so the middle dot is
     * opaque; each dot stays lit for 300 ms.
     */
    private val animator = ValueAnimator.ofFloat(0f, 3f).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 3f
        // A 90 by 20 px view gives 30 px cells and a radius of 20 / 4 = 5 px; a diameter of at
        // most half a cell keeps the dots apart.
        val radius = minOf(cellWidth, height.toFloat()) / 4f
        for (i in 0 until 3) {
            // The dot whose turn it is is opaque; the others are faded.
            paint.alpha = if (phase.toInt() == i) 255 else 90
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, height / 2f, radius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        // isShown also requires every ancestor to be visible, and onVisibilityChanged fires for
        // ancestors too, so hiding a parent stops the animator. The isStarted check keeps repeated
        // calls from restarting it at phase 0.
        if (isAttachedToWindow && isShown) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }
}
