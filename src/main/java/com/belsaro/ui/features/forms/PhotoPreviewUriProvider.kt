/*
 * Reads the previewed photo Uri from the fragment arguments, using the typed lookup on API 33+ and
 * a safe cast before that; a missing or non-Uri value throws.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
import android.os.Build
import android.os.Parcelable

/**
 * Reads the previewed photo Uri from the fragment arguments
 */
private class PhotoPreviewUriProvider(private val fragment: FormPhotoPreviewFragment) :
    () -> Uri {
    override fun invoke(): Uri {
        // requireArguments throws IllegalStateException if no arguments were set.
        return fragment.requireArguments().run {
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(FormPhotoPreviewFragmentArgs.KEY_FILES_PROVIDING_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable<Parcelable>(FormPhotoPreviewFragmentArgs.KEY_FILES_PROVIDING_URI) as? Uri
            }
        } ?: throw IllegalStateException("Required value was null.")
    }
}
