/*
 * Handles a photo result. A non-null Uri is uploaded to the form through FragmentUtils under a
 * generated name, and the app then navigates to formFilesFragment with a slide-in-right
 * transition. A null result does nothing.
 */
package com.belsaro.ui.features.forms

import android.net.Uri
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

internal class PhotoResultCallback(
    private val fragment: Fragment,
    private val filePicker: FormsFilePicker
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val photoCaptured = result
        if (photoCaptured != null) {
            // Locale.US and UTC keep the name independent of device settings, giving "Photo
            // yyyy-MM-dd HHmmss.jpeg" with no colons.
            val sdf = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val timestamp = sdf.format(Date())
            val filename = listOf("Photo ", timestamp, ".jpeg").joinToString("")
            FragmentUtils.uploadFileToForm(
                fragment,
                photoCaptured,
                filename,
                null,
                filePicker.viewModel
            )
            LinkItemNavigator.navigateSlideInRight(
                fragment.findNavController(),
                R.id.formFilesFragment,
                null
            )
        }
    }
}
