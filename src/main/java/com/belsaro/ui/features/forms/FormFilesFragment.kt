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
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.databinding.ArgFragmentFormFilesBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.forms.model.FileUploadUi
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject

class FormFilesFragment : BaseFragment(), AppKoinComponent {

    /**
     * Both view models are activity-scoped, so their state is shared with the other form screens
     * and survives moving between them.
     */
    private val presenter by activityViewModel<FormsSheetViewModel>()
    private val viewModel by activityViewModel<FormViewModel>()
    private val analytics: ConnectionEventLogger by inject()
    /**
     * Lazy, so the picker is first built when onViewCreated registers its launchers.
     */
    private val sdkHelper by lazy { FormFilePicker(this) }

    private val binding by viewBinding(ArgFragmentFormFilesBinding::bind)

    /**
     * Assigned in setupRecycler; reading it before that throws.
     */
    lateinit var adapter: FormFilesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        try {
            inflater.inflate(R.layout.arg_fragment_form_files, container, false)
        } catch (e: Exception) {
            handleException(e)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            sdkHelper.registerLaunchers(this)
            setupBackButton()
            setupRecycler()

            val composeView = binding.composeView
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            composeView.setContent {
                BelsaroComposeTheme {
                    FormFilesRoute(
                        viewModel = viewModel,
                        presenter = presenter,
                        navigationAction = { action ->
                            findNavController().navigate(action)
                        },
                        onBackButton = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                }
            }

            // Observing on viewLifecycleOwner drops the observer when the view is destroyed, so a
            // re-created view does not add a second one.
            viewModel.filesChanged.observe(viewLifecycleOwner) {
                presenter.updateButtons(it)
            }
            logUploadEvent()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    fun logUploadEvent() {
        // Logs the raw filesListModel value, which entry clicks set to a list position, rather
        // than a document title.
        val docType = viewModel.filesListModel.value
        analytics.eventTracker.trackEvent(
            ScreenViewEvent.DOC_UPLOAD,
            mapOf("documentType" to docType)
        )
    }

    fun setupRecycler() {
        // The adapter lambdas may use adapter because they run only after this assignment. A
        // tapped entry stores its position in filesListModel before navigating, so screens sharing
        // the activity-scoped model can read it.
        adapter = FormFilesAdapter(
            viewModel = viewModel,
            loadingListener = { adapter.notifyDataSetChanged() },
            selectedListener = { field, items, position ->
                val configuration = when (field.fileUploadUi?.uploadMenu) {
                    // Maps the field's upload menu to picker sources; CAMERA_ONLY enables the
                    // camera alone.
                    FileUploadUi.UploadMenu.CAMERA_ONLY -> {
                        // Comparing to true makes a null allowMultiple mean single selection;
                        // every branch copies allowMultiple into isMultiSelection this way.
                        if (field.allowMultiple == true) {
                            FormFileSelectionConfig(
                                allowCamera = true,
                                allowImages = false,
                                allowPdfs = false,
                                isMultiSelection = true
                            )
                        } else {
                            FormFileSelectionConfig(
                                allowCamera = true,
                                allowImages = false,
                                allowPdfs = false,
                                isMultiSelection = false
                            )
                        }
                    }
                    // Gallery images and PDFs, with no camera.
                    FileUploadUi.UploadMenu.GENERIC_IMAGES_AND_PDFS -> {
                        if (field.allowMultiple == true) {
                            FormFileSelectionConfig(
                                allowCamera = false,
                                allowImages = true,
                                allowPdfs = true,
                                isMultiSelection = true
                            )
                        } else {
                            FormFileSelectionConfig(
                                allowCamera = false,
                                allowImages = true,
                                allowPdfs = true,
                                isMultiSelection = false
                            )
                        }
                    }
                    // All three sources: camera, images and PDFs.
                    FileUploadUi.UploadMenu.IMAGES_AND_PDFS_OPTIONS_ONLY -> {
                        if (field.allowMultiple == true) {
                            FormFileSelectionConfig(
                                allowCamera = true,
                                allowImages = true,
                                allowPdfs = true,
                                isMultiSelection = true
                            )
                        } else {
                            FormFileSelectionConfig(
                                allowCamera = true,
                                allowImages = true,
                                allowPdfs = true,
                                isMultiSelection = false
                            )
                        }
                    }
                    else -> {
                        // Any other menu, including a missing fileUploadUi or uploadMenu, enables
                        // no source at all; only the selection mode still follows allowMultiple.
                        if (field.allowMultiple == true) {
                            FormFileSelectionConfig(
                                allowCamera = false,
                                allowImages = false,
                                allowPdfs = false,
                                isMultiSelection = true
                            )
                        } else {
                            FormFileSelectionConfig(
                                allowCamera = false,
                                allowImages = false,
                                allowPdfs = false,
                                isMultiSelection = false
                            )
                        }
                    }
                }
                sdkHelper.showPicker(
                    formsParam(items, position),
                    configuration
                )
            },
            entryClickListener = { position ->
                viewModel.filesListModel.value = position
                findNavController().safeNavigate(
                    resId = R.id.action_formFilesFragment_to_formFilesRetakeFragment,
                    belsaroMainActivity = activity,
                    id = R.id.fragmentForms
                )
            }
        )
        binding.recyclerView.layoutManager = SafeGridLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun setupBackButton() {
        binding.toolbar.setBackButtonClickListener {
            (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
