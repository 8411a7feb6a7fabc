/*
 * Sizes the preview image view once a drawable is known. It writes pixel dimensions into the
 * view's layout params and then requests a new layout.
 */
package com.belsaro.ui.features.forms

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.belsaro.databinding.DocPreviewBinding

internal class PreviewImageSizer(private val binding: DocPreviewBinding) : (Drawable?) -> Unit {

    // Fits the image into 70% of the container's shorter side, keeping the bitmap's aspect ratio.
    override fun invoke(drawable: Drawable?) {
        val drawable2 = drawable as? BitmapDrawable
        // Null and non-bitmap drawables are ignored, and the current layout params stay as they
        // are.
        if (drawable2 != null) {
            var size = binding.previewContainer.run {
                val minDimension = width.coerceAtMost(height)
                (minDimension * 0.7)
            }
            // The height is converted to double so the width-to-height ratio is not truncated by
            // integer division.
            val r = drawable2.run { bitmap.width / bitmap.height.toDouble() }
            val width: Double
            val height: Double
            // Worked example, portrait: a 1000x800 container gives size 560, and a 300x600 bitmap
            // has r 0.5, so the view becomes 280x560. For landscape or square bitmaps the width
            // stays 560 and the height is 560 / r.
            if (drawable2.bitmap.width < drawable2.bitmap.height) {
                width = size * r
                height = size
            } else {
                width = size
                height = size / r
            }
            // toInt drops any fractional pixels.
            binding.previewImage.layoutParams.width = width.toInt()
            binding.previewImage.layoutParams.height = height.toInt()
            binding.previewImage.requestLayout()
        }
    }
}
