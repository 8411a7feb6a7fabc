package com.belsaro.ui.features.forms

import android.net.Uri
import android.os.Build
import android.os.Bundle

/**
 * The arguments of the photo preview screen (navigation graph: formPhotoPreviewFragment).
 */
internal data class FormPhotoPreviewFragmentArgs(
    /** The photo to preview, as a content Uri readable by the app. */
    val filesProvidingUri: Uri,
) {
    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY_FILES_PROVIDING_URI, filesProvidingUri) }

    companion object {
        const val KEY_FILES_PROVIDING_URI = "filesProvidingUri"

        /** Throws IllegalArgumentException when the bundle holds no photo Uri. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormPhotoPreviewFragmentArgs {
            bundle.classLoader = FormPhotoPreviewFragmentArgs::class.java.classLoader
            val uri = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(KEY_FILES_PROVIDING_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable(KEY_FILES_PROVIDING_URI) as? Uri
            }
            requireNotNull(uri) { "Argument \"$KEY_FILES_PROVIDING_URI\" is missing and does not have an android:defaultValue" }
            return FormPhotoPreviewFragmentArgs(uri)
        }
    }
}
