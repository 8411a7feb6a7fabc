/*
 * Glide target for an AppCompatImageView that passes each loaded bitmap through toCircularBitmap
 * only when applyTransform is true. It invokes the optional success object after a load and the
 * optional failure object after an error.
 */
package com.belsaro.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.ui.features.common.HideItemProgress
import com.belsaro.ui.features.common.HideItemProgressBar
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

internal class TransformingImageViewTarget(
    private val imageView: AppCompatImageView,
    private val onSuccess: HideItemProgress?,
    private val onFailure: HideItemProgressBar?,
    private val applyTransform: Boolean,
) : BitmapImageViewTarget(imageView) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        onFailure?.invoke()
    }

    override fun setResource(resource: Bitmap?) {
        // A null bitmap clears the view; otherwise the bitmap, transformed or not, is wrapped in a
        // BitmapDrawable built with the view's resources.
        resource?.let {
            imageView.setImageDrawable(
                BitmapDrawable(imageView.resources, if (applyTransform) toCircularBitmap(it, imageView.context) else it),
            )
        } ?: imageView.setImageDrawable(null)
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        // super runs first, so the bitmap is set before onSuccess is invoked.
        super.onResourceReady(resource, transition)
        onSuccess?.invoke()
    }
}
