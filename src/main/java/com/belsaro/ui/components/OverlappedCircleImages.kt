/*
 * Lays out two overlapping children and cuts a 1dp gap into child 0 around the shape of child 1.
 * When child 0 is drawn, a ring-shaped path is clipped out of the canvas. Other children draw
 * unchanged, and with fewer than two children nothing is clipped.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.common.extensions.dpToPx

class OverlappedCircleImages @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val dp by lazy { 1.dpToPx }

    override fun drawChild(canvas: Canvas, view: View?, drawingTime: Long): Boolean {
        if(childCount<2 || view == null)
            return super.drawChild(canvas, view, drawingTime)

        val foreground = getChildAt(1)
        val background = getChildAt(0)
        val cutoutRect = Rect()
        foreground.getDrawingRect(cutoutRect)

        // getDrawingRect is in the foreground's own coordinates; this maps it into the layout's
        // space, which drawChild's canvas uses.
        offsetDescendantRectToMyCoords(foreground, cutoutRect)

        if(view == background){
            val foregroundRect = RectF(cutoutRect)
            val outline = RectF(cutoutRect)
            // A negative inset grows the rect by 1dp on each side, so a 40x40 child gives a 42x42
            // outline.
            outline.inset(-1f*dp, -1f*dp)

            val path = Path()
            path.addRoundRect(outline, outline.width()/2f, outline.height()/2f, Path.Direction.CW)
            // The opposite winding leaves the inner oval outside the path, so only the ring is
            // clipped and the background still draws beneath the foreground.
            path.addRoundRect(foregroundRect, foregroundRect.width()/2f, foregroundRect.height()/2f, Path.Direction.CCW)
            canvas.clipOutPath(path)
        }

        return super.drawChild(canvas, view, drawingTime)
    }
}
