/*
 * Lists the files attached to the current form field in a grid RecyclerView and renders
 * FormFilesContent in a Compose area. It uses the activity-scoped FormViewModel and
 * FormsSheetViewModel. onViewCreated runs in a fixed order: presenter launchers, back button,
 * recycler, Compose content, observer, then the screen view event. Afterwards, each filesChanged
 * emission refreshes the button through FormFilesButtonUpdater.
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
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.databinding.ArgFragmentFormFilesBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.analytics.eventTracker
import com.belsaro.analytics.trackEvent
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject

internal class FormFilesFragment : BaseFragment(), AppKoinComponent {

    val presenter by activityViewModel<FormsSheetViewModel>()
    val viewModel by activityViewModel<FormViewModel>()
    private val analytics: ConnectionEventLogger by inject()
    /**
     * The factory is only the lazy initializer; the object is created on the first read of value
     * in onViewCreated.
     */
    val filePicker = lazy(FormsLaunchersFactory(this))

    val binding by viewBinding(ArgFragmentFormFilesBinding::bind)

    /**
     * Assigned only in setupRecycler, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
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
            filePicker.value.registerLaunchers(this)
            setupBackButton()
            setupRecycler()

            val composeView = binding.composeView
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            composeView.setContent {
                BelsaroComposeTheme {
                    FormFilesContent(this@FormFilesFragment)
                }
            }

            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; each
            // emission builds a fresh updater and passes it the value.
            viewModel.filesChanged.observe(viewLifecycleOwner) {
                FormFilesButtonUpdater(this).invoke(it)
            }
            logUploadEvent()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Runs once per view creation, so returning to this screen logs DOC_UPLOAD again.
     */
    fun logUploadEvent() {
        // The document type is the short title of the listed file field.
        val docType = viewModel.documentType
        analytics.eventTracker.trackEvent(
            ScreenViewEvent.DOC_UPLOAD,
            mapOf("documentType" to docType)
        )
    }

    fun setupRecycler() {
        // The footer opens the source picker, a tap on a file offers its removal (or stops its
        // upload) and a tap on a failed file sends it again.
        adapter = FormFilesAdapter(viewModel, FormFilesLoadingLambda(this), FormFileSelectedHandler(this), FormFilesEntryClickHandler(this))
        binding.recyclerView.layoutManager = SafeGridLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    fun setupBackButton() {
        // The cast requires the host activity to be BelsaroMainActivity, and it runs inside the
        // click listener, outside onViewCreated's try block.
        binding.toolbar.setBackButtonClickListener {
            (requireActivity() as BelsaroMainActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
