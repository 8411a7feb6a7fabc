/*
 * Glide target that hands each loaded bitmap to setCircularBitmap for display and reports success
 * or failure to optional callbacks.
 */
package com.belsaro.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

internal class ImageViewTarget(
    private val imageView: ImageView,
    private val onSuccess: (() -> Unit)?,
    private val onFailure: (() -> Unit)?,
) : BitmapImageViewTarget(imageView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        onFailure?.invoke()
    }

    override fun setResource(resource: Bitmap?) {
        // Replaces the default direct assignment, so every bitmap, null included, is passed as is
        // to setCircularBitmap.
        setCircularBitmap(imageView, resource)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // super runs first, so the bitmap reaches the view before onSuccess is invoked.
        super.onResourceReady(resource, transition)
        onSuccess?.invoke()
    }
}
