/*
 * Adapts Glide's RequestListener to two optional lambdas, one for a failed load and one receiving
 * the loaded drawable.
 */
package com.belsaro.ui.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(
    private val onFailed: (() -> Unit)?,
    private val onReady: ((Drawable?) -> Unit)?,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        onFailed?.invoke()
        // Returning false lets Glide continue its normal handling, so the target still gets the
        // error.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onReady?.invoke(resource)
        // false lets Glide still deliver the drawable to the target; the callback only observes
        // it.
        return false
    }
}
