package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideLoadListener(
    private val liveData: MutableLiveData<Boolean>
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        p0: GlideException?,
        p1: Any?,
        p2: Target<Drawable>,
        p3: Boolean
    ): Boolean {
        // Publishes false on failure; returning true marks it handled, so Glide skips the error
        // drawable.
        liveData.value = false
        return true
    }

    override fun onResourceReady(
        p0: Drawable,
        p1: Any,
        p2: Target<Drawable>?,
        p3: DataSource,
        p4: Boolean
    ): Boolean {
        // Returning true keeps Glide from putting the image on the target.
        liveData.value = true
        return true
    }
}
