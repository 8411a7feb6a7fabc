/*
 * Reports the outcome of a Glide image load into LiveData: false when the load fails, true once
 * the drawable is ready. Because it assigns value rather than calling postValue, it must run on
 * the main thread.
 */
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
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        liveData.value = false
        // Returning true tells Glide the failure is handled, so Glide does not show an error
        // placeholder on the target.
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        liveData.value = true
        // Returning true means Glide does not hand the drawable to the target, so whoever observes
        // the LiveData must display the image.
        return true
    }
}
