/*
 * Handles the result of a camera capture. When the photo was saved, it uploads the file at the
 * picker's prepared URI to the form under a timestamped JPEG name. It then opens the form files
 * screen.
 */
package com.belsaro.ui.features.forms

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.utils.FragmentUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class PhotoSavedCallback(
    private val fragment: Fragment,
    private val photoRequest: FormsFilePicker
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isSaved: Boolean) {
        if (isSaved) {
            val fileUri = photoRequest.createdPhotoFileUri
            // Using UTC and a fixed US locale means the name pattern does not change with the
            // device's time zone or language.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            FragmentUtils.uploadFileToForm(
                fragment,
                fileUri,
                "Photo ${dateFormat.format(Date())}.jpeg",
                "image/jpeg",
                photoRequest.viewModel
            )
            LinkItemNavigator.navigateSlideInRight(fragment.findNavController(), R.id.formFilesFragment)
        }
    }
}
