/*
 * Shows a preview screen for the file field currently selected in the activity-scoped
 * FormViewModel. It fills the toolbar, header, description, preview image and action button from
 * that field's upload UI data, and renders DocPreviewContent in a Compose area. getDocument looks
 * the field up each time it is called, so every setup step reads the same selection as it stands
 * at view creation. The action button hands control to the injected DocumentTypeSheetState, and
 * any exception during view setup goes to handleException.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.eventTracker
import com.belsaro.analytics.trackEvent
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.databinding.ArgFragmentFormDocPreviewBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.utils.ImageUtils
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject

internal class FormDocPreviewFragment :
    BaseFragment(),
    NavigationGuard,
    AppKoinComponent {

    /** Going back is not blocked by this screen; its back handling is canClose. */
    override fun canGoBack(): Boolean = true

    /**
     * Pops this destination off the navigation back stack itself, then reports true whether or not
     * a pop happened.
     */
    override fun canClose(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * Scoped to the activity, so this screen reads the same selection and fields as the other form
     * screens in that activity.
     */
    val viewModel by activityViewModel<FormViewModel>()
    val analytics: ConnectionEventLogger by inject()
    val controller: DocumentTypeSheetState by inject()
    /**
     * The factory is only the lazy initializer; the presenter is built on the first read of value,
     * which is the first step of onViewCreated.
     */
    val filePicker = lazy(DocPreviewPresenterFactory(this))

    private val binding by viewBinding(ArgFragmentFormDocPreviewBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        try {
            inflater.inflate(R.layout.arg_fragment_form_doc_preview, container, false)
        } catch (e: Exception) {
            // On failure, whatever handleException returns becomes this fragment's view.
            handleException(e)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            filePicker.value.registerLaunchers(this)
            setupBackButton()
            bindHeader()
            setupActionButton()
            val composeView = binding.composeView
            // Disposes the composition when the view's lifecycle ends, not the fragment's, so the
            // content does not outlive a destroyed view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            composeView.setContent {
                BelsaroComposeTheme {
                    DocPreviewContent(this@FormDocPreviewFragment)
                }
            }

            // Null when no field is selected, and the event map then carries a null documentType.
            val documentType = getDocument()?.shortTitle
            analytics.eventTracker.trackEvent(
                ScreenViewEvent.DOC_PREVIEW,
                mapOf("documentType" to documentType)
            )
        } catch (e: Exception) {
            handleException(e)
        }
    }

    fun setupBackButton() {
        binding.toolbar.setBackButtonClickListener {
            (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    fun bindHeader() {
        with(binding) {
            // Prefers shortTitle, falls back to title, and shows an empty string when there is no
            // document.
            headerView.title = getDocument()?.shortTitle ?: getDocument()?.title.orEmpty()
            descriptionTextView.text = getDocument()?.fileUploadUi?.previewDescription.orEmpty()

            // With no preview image the source is an empty string, and no error placeholder is
            // set.
            ImageUtils.loadImage(
                source = getDocument()?.fileUploadUi?.previewImage.orEmpty(),
                target = previewImageView,
                viewSizer = PreviewImageSizer(this),
                errorPlaceholder = null
            )
        }
    }

    fun setupActionButton() {
        binding.actionButton.text = getDocument()?.fileUploadUi?.actionButtonLabel.orEmpty()
        binding.actionButton.setOnClickListener {
            controller.launch(false)
        }
    }

    /**
     * Returns null when fieldsForPage has no entry for the current filesListModel value.
     */
    fun getDocument(): FormField? = viewModel.fieldsForPage[viewModel.filesListModel.value]
}
