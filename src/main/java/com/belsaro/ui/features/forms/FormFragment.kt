/*
 * Shows one page of a multi-page form as a list and moves between pages by navigating to a new
 * instance of this same screen. Every instance shares one FormViewModel, whose pageIndex picks the
 * page. When the view is created, the screen applies any option returned from the picker, starts
 * loading the form if needed and sets up observers. updateForm rebuilds the adapter rows and the
 * button label from the view model. Submitting validates the page, then either raises pageIndex
 * and navigates forward or, on the last page, submits and tracks an analytics event; canClose
 * undoes a page step or closes the flow.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.common.extensions.DimensionUtils
import com.belsaro.common.extensions.clearKeyboard
import com.belsaro.ui.model.optionId
import com.belsaro.databinding.ArgFragmentFormBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.components.SpacingItemDecoration
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ErrorModelKt
import com.belsaro.ui.global.linkedAccount
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavigationGuard
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.ViewBindingDelegates
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class FormFragment : BaseFragment(), NavigationGuard, AppKoinComponent {

    val binding: ArgFragmentFormBinding by ViewBindingDelegates.viewBinding(this, ArgFragmentFormBinding::bind)

    private val searchViewModel: SearchViewModel by sharedViewModel()

    /**
     * Koin's sharedViewModel scopes this to the activity, so every page instance reads and writes
     * the same pageIndex, fields and LiveData.
     */
    val viewModel: FormViewModel by sharedViewModel()

    private val formFilesDestination: FormFilesDestination by ErrorModelKt.errorModelLazy(
        this,
        R.id.formFilesFragment,
    )

    /**
     * Carries the option picked on the picker screen back to this one; the adapter gets the same
     * object.
     */
    private val formArgs: OptionPickerUiState by inject()

    val analytics: LinkEventTracker by inject()

    private val userSession: LinkSession by inject()

    private val formsRepository: AppState by inject()

    private lateinit var formAdapter: FormItemsAdapter

    private var selectedPosition = -1

    /**
     * Read once, when bindBackAction first uses it, so it stays fixed for this instance. Index 0
     * gets CLOSE and any later page gets BACK, even after canClose lowers pageIndex.
     */
    private val backAction: NavAction by lazy {
        if (viewModel.pageIndex > 0) NavAction.BACK else NavAction.CLOSE
    }

    override fun isSentryEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = try {
        inflater.inflate(R.layout.arg_fragment_form, container, false)
    } catch (e: Exception) {
        handleException(e)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            FragmentUtils.applyDefaultWindowInsetsBehavior(this)

            // Both views start hidden: contentView appears once submitEnabled turns true, and
            // alreadyFilledFormView follows errorMessage.
            binding.contentView.isVisible = false
            binding.alreadyFilledFormView.isVisible = false

            bindBackAction()
            setupSubmitButton()
            // Must run before observeViewModel, whose observers and updateForm use the lateinit
            // formAdapter.
            setupRecyclerView()

            // Apply the option picked on the picker screen to its field
            formArgs.selectedOption?.let {
                val listId = it.listId.orEmpty()
                val selection = it.optionId
                viewModel.fieldsById[listId]?.let {
                    it.error = null
                    it.value = selection
                    // Only a field with options has all values re-collected and submitEnabled set
                    // true, which makes its observer show the content and rebuild the rows.
                    if (it.options.isNotEmpty()) {
                        viewModel.fieldsById = viewModel.collectFieldValues(viewModel.fieldsById)
                        viewModel.submitEnabled.value = true
                    }
                }
            }
            // Cleared after use so the same picked option is not applied again the next time a
            // view is created.
            formArgs.clear()

            viewModel.errorMessage.observe(viewLifecycleOwner) {
                binding.alreadyFilledFormView.isVisible = it != null
            }
            observeViewModel()

            searchViewModel.reset()

            val composeView = binding.composeView

            // The consent text is composed only when a profile exists, and the strategy disposes
            // the composition when the view tree's lifecycle is destroyed.
            userSession.getProfile()?.let { profile ->
                composeView.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                composeView.setContent {
                    ConsentTextContent(this@FormFragment, profile)
                }
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** Going back is not blocked by this screen; its back handling is canClose. */
    override fun canGoBack(): Boolean = true

    override fun canClose(): Boolean {
        try {
            // Example: on the second page pageIndex is 1, so backAction is BACK. pageIndex drops
            // to 0 and the previous instance is popped back into view. On the first page the main
            // activity is notified instead.
            when (backAction) {
                NavAction.BACK -> {
                    viewModel.pageIndex.let { if (it > 0) viewModel.pageIndex = it - 1 }
                    requireActivity().window.decorView.clearFocus()
                    findNavController().popBackStack()
                }
                NavAction.CLOSE -> FragmentUtils.notifyMainActivity(this)
                else -> Unit
            }
            // Any branch that does not throw returns true.
            return true
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun goBack(view: View) {
        // Hands the toolbar tap to the activity's back dispatcher instead of navigating here
        // directly.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun submitForm(view: View) {
        requireActivity().window.decorView.clearFocus()
        this.view?.clearKeyboard()
        if (viewModel.validateForm()) {
            val hasNextPage = viewModel.isNextPage
            // On a page that is not the last, pageIndex is raised before navigating, so the new
            // instance renders the next page from the shared view model.
            if (hasNextPage) {
                viewModel.pageIndex += 1
                findNavController().navigateSlideInRight(
                    resId = R.id.formFragment,
                    args = null,
                )
            } else {
                // Runs only while submitEnabled is true. Setting navigateEvent disables the submit
                // button through its observer. submit then runs in the view model's scope, and its
                // result lands in a local LiveData whose observer rebuilds the rows.
                viewModel.submitEnabled.value?.takeIf { it }?.let {
                    val data = MutableLiveData<Boolean>()
                    viewModel.navigateEvent.value = true
                    viewModel.viewModelScope.launch {
                        data.value = viewModel.submit(showList = true)
                    }
                    data
                }?.observe(viewLifecycleOwner) {
                    updateForm()
                }
                // Resubmissions are tracked as doc_upload with no payload, and first submissions
                // as questionnaire with the non-blank field values.
                val formType = if (viewModel.isResubmit) "doc_upload" else "questionnaire"
                analytics.analytics.track(
                    UserActionEvent.SUBMIT_CLICKED,
                    mapOf(
                        KEY_FORM_TYPE to formType,
                        KEY_FORM_PAYLOAD to if (viewModel.isResubmit) null else viewModel.getNonBlankValues(),
                    ),
                )
            }
        } else {
            // Failed validation still rebuilds the rows, so the page reflects the validation
            // result.
            updateForm()
        }
    }

    private fun setupRecyclerView() {
        formAdapter = FormItemsAdapter(
            viewModel = viewModel,
            optionPickerState = formArgs,
            handleSelectorClick = OpenOptionPickerAction(this),
            handleFilePickerClick = FormNavigationLambda(this),
        )
        binding.fieldsRecyclerView.layoutManager = SafeGridLayoutManager(binding.fieldsRecyclerView.context)
        binding.fieldsRecyclerView.adapter = formAdapter
        // Adds 16 dp of spacing, converted to pixels, between rows.
        binding.fieldsRecyclerView.addItemDecoration(
            SpacingItemDecoration(DimensionUtils.dpToPx(16)),
        )
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener { submitForm(it) }
    }

    private fun bindBackAction() {
        binding.toolbar.setActionListener(backAction) { goBack(it) }
    }

    private fun observeViewModel() {

        // Account of this link item: from the account list, else the linked or the current account
        val accountId = formsRepository.accounts.value?.firstOrNull {
            it.linkItemId == viewModel.linkItemId
        } ?: formsRepository.linkedAccount.value?.takeIf {
            it.linkItemId == viewModel.linkItemId
        } ?: formsRepository.account.value?.takeIf {
            it.linkItemId == viewModel.linkItemId
        }

        // The form loads only when submitEnabled is known to be false. A null value skips loading,
        // and true skips it too; in that case the observer below shows the already loaded content.
        if (viewModel.submitEnabled.value?.not() == true) {
            // Stored before loading begins, and null when no account matches the link item.
            viewModel.accountId = accountId?.accountId
            viewModel.viewModelScope.launch {
                viewModel.loadForm(accountId?.accountId)
            }
        }

        // While navigateEvent is true a submit is under way, so the button stays disabled.
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            binding.submitButton.isEnabled = it != true
        }

        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            if (it) {
                binding.contentView.isVisible = true
                updateForm()
            }
        }

        viewModel.formResult.observe(viewLifecycleOwner, FormResultHandler(this))

        viewModel.pendingFile.observe(viewLifecycleOwner) {
            // Any pendingFile change redraws every row.
            formAdapter.notifyDataSetChanged()
        }
    }

    private fun updateForm() {
        val formTemplates = viewModel.schemaState?.uiSchema?.groups

        // The header falls back in order: customerId, the current page group's title, the JSON
        // schema title, then empty.
        val header = viewModel.customerId
            ?: formTemplates?.get(viewModel.pageIndex)?.title
            ?: viewModel.schemaState?.jsonSchema?.title
            ?: ""
        // The footer always uses the first group's description, whatever the page.
        val footer = formTemplates?.first()?.description ?: ""
        val inputs = viewModel.getFieldsForPage()

        formAdapter.run {
            title = header
            description = footer
            items.clear()

            // Rows start with a FormNoneState entry, so each field row sits one position after its
            // index in inputs.
            items.add(FormNoneState.INSTANCE)
            for (item in inputs) {
                items.add(
                    if (item.value.fileUploadUi != null) {
                        // The flag tells whether the row just before is also a file row. With two
                        // file fields in a row, the first gets false and the second true.
                        FileItem(item, items.lastOrNull() is FileItem)
                    } else if (item.value.options.isNotEmpty()) {
                        // Fields with options but no file upload UI become selectors, and the rest
                        // become text inputs.
                        SelectorInputItem(item)
                    } else {
                        TextInputItem(item)
                    },
                )
            }
            notifyDataSetChanged()
        }

        // A button title set on the current group wins. Otherwise the label is the next-page text
        // while later pages remain, and the submit text on the last page.
        binding.submitButton.text = formTemplates?.get(viewModel.pageIndex)?.actionButtonTitle ?: run {
            val hasNextPage = viewModel.isNextPage
            if (hasNextPage) {
                getString(R.string.arg_forms_action_next_page)
            } else {
                getString(R.string.arg_forms_action_submit)
            }
        }
    }

    companion object {
        /**
         * Keys of the analytics properties sent with SUBMIT_CLICKED.
         */
        const val KEY_FORM_TYPE: String = "formType"
        const val KEY_FORM_PAYLOAD: String = "formPayload"
    }
}
