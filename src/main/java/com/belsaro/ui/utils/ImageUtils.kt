/*
 * Loads images into views through Glide and builds circular bitmaps. loadAvatar shows a spinning
 * placeholder, then loads the logo URL, or an initials bitmap when there is none.
 * setCircularBitmap and toCircularBitmap mask a bitmap to a circle by drawing an opaque disc,
 * compositing the image with SRC_IN, then adding a rim.
 */
package com.belsaro.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.belsaro.R
import com.bumptech.glide.Glide

/**
 * Hands both optional callbacks to ImageLoadListener and ties the request to the given view.
 */
internal fun loadImage(
    url: String,
    holder: AppCompatImageView,
    onSuccess: ((Any?) -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    Glide.with(holder)
        .load(url)
        .listener(
            ImageLoadListener(
                onFailed = onError,
                onReady = onSuccess
            )
        )
        .into(holder)
}

/**
 * Without a logo URL, the view's layoutParams width becomes the initials bitmap size. That width
 * must then be a fixed positive pixel value, because Bitmap.createBitmap rejects zero or negative
 * sizes.
 */
internal fun ImageView.loadAvatar(
    itemLogoURL: String?, itemName: String,
    onError: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    textSize: Float = context.resources.getDimension(R.dimen.arg_20sp),
) {
    val placeholder =
        CircularProgressDrawable(context).apply {
            setStrokeCap(Paint.Cap.BUTT)
            strokeWidth = context.resources.getDimension(R.dimen.arg_1dp)
            setColorSchemeColors(*intArrayOf(
                ContextCompat.getColor(
                    context,
                    R.color.arg_colorBlue60,
                ),
            ))

            start()
        }

    Glide.with(context)
        .asBitmap()
        .placeholder(placeholder)
        .load(
            itemLogoURL ?: context.renderInitialsDrawable(
                itemName, layoutParams.width.toFloat(), textSize
            )
        )
        .into(
            ImageViewTarget(
                this,
                onSuccess = { placeholder.stop(); onSuccess?.invoke() },
                onFailure = { placeholder.stop(); onError?.invoke() },
            )
        )
}

// Draws up to two uppercase initials of the name centred on a filled square bitmap.
private fun Context.renderInitialsDrawable(name: String, size: Float, textSize: Float): Bitmap {
    // Words come from splitting on single spaces, and a word counts only if its first character is
    // uppercase. "Ana de Souza" gives "AS", and extra spaces make empty words, which are dropped.
    val initials = name.split(" ")
        .map { it.trim().firstOrNull() }
        .filter { it?.isUpperCase() ?: false }
        .take(2)
        .joinToString("")
    val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(getColor(R.color.arg_colorBlue10))
    val paint = Paint().apply {
        textAlign = Paint.Align.CENTER
        this.textSize = textSize
        typeface = ResourcesCompat.getFont(this@renderInitialsDrawable, R.font.arg_circular_regular)
        color = getColor(R.color.arg_colorBlue60)
    }
    val center = size / 2
    // drawText takes a baseline, so the baseline is pushed below the centre by 0.32 of the text
    // size. A size of 100 and textSize of 40 put it at y 62.8.
    canvas.drawText(initials, center, textSize * 0.32f + center, paint)
    return bitmap
}

internal fun setCircularBitmap(view: ImageView, bitmap: Bitmap?) {
    // A null bitmap leaves this null, which clears the view's image. The result is a square with
    // the source's width as its side. The whole source is scaled into that square, so a non-square
    // image is stretched.
    val circularBitmap =
        bitmap?.let { overlay ->
            Bitmap.createBitmap(
                overlay.width,
                overlay.width,
                Bitmap.Config.ARGB_8888,
            ).also { result ->
                with(view.context) {
                    val canvas = Canvas(result)
                    val width = overlay.width
                    val center = width / 2f
                    val paint = Paint().apply {
                        isAntiAlias = true
                    }
                    // The disc must come first. With SRC_IN, the bitmap is kept only where the
                    // canvas already has pixels, so everything outside the circle stays
                    // transparent.
                    canvas.drawCircle(center, center, center, paint)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(overlay, null, Rect(0, 0, width, width), paint)

                    // Overlays a grey vignette that is clear up to 77.2% of the radius and shades
                    // to grey at the rim.
                    drawWithShader(
                        canvas = canvas,
                        colors = intArrayOf(
                            Color.TRANSPARENT,
                            getColor(R.color.arg_colorGrayTransparent04),
                        ),
                        positions = floatArrayOf(0.772f, 1f)
                    )

                    drawBorder(
                        canvas = canvas,
                        color = getColor(R.color.arg_colorGrayTransparent04),
                        strokeWidth = 1f,
                    )
                }
            }
        }
    view.setImageDrawable(circularBitmap?.let { BitmapDrawable(view.context.resources, it) })
}

/**
 * Returns a new circular copy with a 1dp grey ring and leaves the input untouched. Like
 * setCircularBitmap, it uses only the source width for the square.
 */
internal fun toCircularBitmap(bitmap: Bitmap, context: Context): Bitmap {
    val circularBitmap = Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
    with(context) {
        val canvas = Canvas(circularBitmap)
        val width = bitmap.width
        val center = width / 2f
        val paint = Paint().apply {
            isAntiAlias = true
        }
        canvas.drawCircle(center, center, center, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, null, Rect(0, 0, width, width), paint)

        val strokeWidth = context.resources.getDimension(R.dimen.arg_1dp)
        drawBorder(
            canvas,
            context.getColor(R.color.arg_colorGrey5),
            strokeWidth,
        )
        return circularBitmap
    }
}

// Fills the canvas's inscribed circle with a radial gradient.
private fun drawWithShader(canvas: Canvas, colors: IntArray, positions: FloatArray) {
    // Using the width for both axes matches the square bitmaps the callers create.
    val center = canvas.width / 2f
    val paint = Paint().apply {
        isAntiAlias = true
        shader = RadialGradient(center, center, center, colors, positions, Shader.TileMode.MIRROR)
    }
    canvas.drawCircle(center, center, center, paint)
}

// Strokes the outline of the canvas's inscribed circle.
private fun drawBorder(canvas: Canvas, color: Int, strokeWidth: Float) {
    // The stroke is centred on a circle that touches the canvas edges, so only its inner half
    // lands inside the bitmap.
    val center = canvas.width / 2f
    val paint = Paint().apply {
        isAntiAlias = true
        this.color = color
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
    }
    canvas.drawCircle(center, center, center, paint)
}
