/*
 * Holds three activity-result launchers for taking a photo, picking from the photo library or
 * choosing a PDF. registerLaunchers must run first, while the fragment is still being created, as
 * registerForActivityResult requires; until then launch fails on the unset lateinit fields.
 * Results go to separate callbacks given the fragment, and the photo and content callbacks also
 * receive this picker so they can read createdPhotoFileUri.
 */
package com.belsaro.ui.features.forms

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A launcher for overlying content picker apps, such as camera and
 * file explorer
 */
internal class FormsFilePicker(val viewModel: FormFilesService) {

    /**
     * Set in registerLaunchers; supplies the cache directory and package name for the camera file.
     */
    lateinit var context: Context

    /**
     * Launchers
     */
    private lateinit var fileContentLauncher: ActivityResultLauncher<String>
    private lateinit var photoTakeLauncher: ActivityResultLauncher<Uri>
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    /**
     * Uris created for photo taking
     */
    lateinit var createdPhotoFileUri: Uri

    fun registerLaunchers(fragment: Fragment) {
        this.context = fragment.requireContext()

        photoTakeLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture(), PhotoSavedCallback(fragment, this)
        )
        imagePickerLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), FormPhotoPreviewCallback(fragment) as ActivityResultCallback<ActivityResult>
        )
        fileContentLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.GetContent(), PhotoResultCallback(fragment, this)
        )
    }

    fun launch(source: FormPhotoSource) {
        when (source) {
            FormPhotoSource.CAMERA -> {
                // Removes camera files from earlier launches, matched by the same prefix used
                // below, so at most the newest one stays in the cache.
                context.cacheDir.listFiles()?.toList().orEmpty().forEach { file ->
                    if (file.name.startsWith("CameraPhoto ")) {
                        file.delete()
                    }
                }
                // With a null suffix, createTempFile creates an empty file named from the prefix,
                // a random number and ".tmp".
                val fileToShare = File.createTempFile("CameraPhoto ", null, context.cacheDir)
                // The camera writes into this content Uri; getUriForFile throws
                // IllegalArgumentException if no FileProvider with this authority covers the cache
                // directory.
                createdPhotoFileUri =
                    FileProvider.getUriForFile(
                        context, context.packageName + ".belsaro.provider", fileToShare
                    )

                photoTakeLauncher.launch(createdPhotoFileUri)
            }
            FormPhotoSource.PHOTO_LIBRARY -> imagePickerLauncher.launch(FormPhotoPickerKt.createPhotoPickerIntent())
            FormPhotoSource.FILES -> {
                // GetContent takes a MIME type, so only PDF documents are offered.
                fileContentLauncher.launch("application/pdf")
            }
        }
    }

}
