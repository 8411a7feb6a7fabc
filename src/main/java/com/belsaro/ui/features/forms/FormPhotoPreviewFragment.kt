/*
 * Shows a photo given by a content URI in the navigation arguments and lets the user upload it
 * into the form. onViewCreated wires the back button and calls loadImage. loadImage reads the
 * whole stream into memory, decodes it, and only then enables the upload button. If the stream
 * cannot be opened, a message goes to Sentry and the upload button gets no listener. Uploading
 * names the file from the current UTC time, passes it to uploadFileToForm with the activity-scoped
 * FormFilesViewModel, and then moves to the files list.
 */
package com.belsaro.ui.features.forms

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.common.sentry.reportMessageToSentry
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.navigateTo
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.uploadFileToForm
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.io.readBytes

class FormPhotoPreviewFragment : BaseFragment(), NavigationGuard, AppKoinComponent {

  private val viewModel by activityViewModel<FormFilesViewModel>()
  private val binding by viewBinding(FormPhotoPreviewBindFunction)
  /**
   * Read from the arguments on first use, so it needs the fragment's arguments to be set;
   * loadImage and onUploadClick both read this same value.
   */
  private val photoUri by lazy { FormPhotoPreviewFragmentArgs.fromBundle(requireArguments()).filesProvidingUri }

  /** Going back is not blocked by this screen; its back handling is canClose. */
  override fun canGoBack(): Boolean = true

  override fun canClose(): Boolean {
    // Closing pops this screen off the back stack itself and then reports true.
    findNavController().popBackStack()
    return true
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return try {
      inflater.inflate(R.layout.arg_fragment_form_photo_preview, container, false)
    } catch (e: Exception) {
      handleException(e)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    try {
      super.onViewCreated(view, savedInstanceState)

      binding.backButton.setOnClickListener {
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }

      loadImage()
    } catch (e: Exception) {
      handleException(e)
    }
  }

  fun loadImage() {
    requireContext().contentResolver.openInputStream(photoUri)?.use { inputStream ->
      val bytes = inputStream.readBytes()
      val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
      binding.photoImage.setImageBitmap(bitmap)

      // The listener is attached inside the use block, so upload can only start after the image
      // bytes were read.
      binding.uploadButton.setOnClickListener { onUploadClick() }
    } ?: (errorReporter as SentryErrorReporter).reportMessageToSentry("Could not read the byte stream of image file")
  }

  private fun onUploadClick() {
    val fileName = buildString {
      append("Photo ")
      // Locale.US keeps the digits ASCII whatever the device locale. UTC makes the name
      // independent of the device time zone. The name is "Photo ", then the date, a space, six
      // time digits and ".jpeg". Two uploads in the same second get the same name.
      val formatter = SimpleDateFormat("yyyy-MM-dd HHmmss", Locale.US)
      formatter.timeZone = TimeZone.getTimeZone("UTC")
      append(formatter.format(Date()))
      append(".jpeg")
    }
    uploadFileToForm(
      photoUri,
      fileName,
      null,
      viewModel,
    )
    // Navigation happens right after the upload call, without waiting for its result.
    findNavController().navigateTo(R.id.formFilesFragment, null)
  }
}
