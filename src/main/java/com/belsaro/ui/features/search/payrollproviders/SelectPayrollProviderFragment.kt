/*
 * Shows a searchable list of payroll providers and turns the user's choice, or a "not found"
 * click, into navigation. onViewCreated wires a header, provider list and footer into one
 * RecyclerView, then observes SelectPayrollProviderViewModel to fill them. Typed search text is
 * passed to the view model and also mapped to a SearchFieldState, which toggles the header title
 * and the footer's empty and not-found rows. A picked provider is recorded through selectLinkItem
 * and then navigated to. "Not found" opens either the shared forms flow or a configured form,
 * depending on SelectPayrollProviderConfig.
 */
package com.belsaro.ui.features.search.payrollproviders

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.events.ScreenEvents
import com.belsaro.analytics.events.TrackEvents
import com.belsaro.data.network.responses.PartnerResponse
import com.belsaro.data.network.trackEventWithProperty
import com.belsaro.databinding.ArgFragmentSelectPayrollProviderBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroEditText
import com.belsaro.ui.features.forms.FormViewModel
import com.belsaro.ui.features.search.SearchListItem.PayrollProviderItem
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.features.search.payrollproviders.model.PayrollProviderHeaderAdapter
import com.belsaro.ui.features.search.payrollproviders.model.SearchFieldState
import com.belsaro.ui.global.ActionViewModel
import com.belsaro.ui.global.AppViewModel
import com.belsaro.ui.global.models.ErrorViewModel
import com.belsaro.ui.global.models.PageTitle
import com.belsaro.ui.navigateSafely
import com.belsaro.ui.navigateToLinkItem
import com.belsaro.ui.utils.ScrollKeyboardHider
import com.belsaro.ui.utils.UiResult
import com.belsaro.ui.utils.handleErrorEvent
import com.belsaro.ui.utils.openFormsFlow
import com.belsaro.ui.utils.selectLinkItem
import com.belsaro.ui.utils.viewBindings
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SelectPayrollProviderFragment :
    Fragment(R.layout.arg_fragment_select_payroll_provider),
    BelsaroComponent {

    private val binding by viewBindings(ArgFragmentSelectPayrollProviderBinding::bind)
    /**
     * Koin's viewModel() scopes this view model to the fragment, while the activityViewModel()
     * delegates below share instances with the activity and its other screens.
     */
    private val payrollViewModel: SelectPayrollProviderViewModel by viewModel()
    private val searchViewModel: SearchViewModel by activityViewModel()
    private val globalViewModel: AppViewModel by activityViewModel()
    private val analyticsViewModel: ActionViewModel by activityViewModel()
    private val formViewModel: FormViewModel by activityViewModel()
    private val errorViewModel: ErrorViewModel by activityViewModel()

    /**
     * Read from the fragment arguments under the key "SelectPayrollProviderConfig" on first
     * access, not at construction.
     */
    private val config: SelectPayrollProviderConfig by lazy {
        arguments?.get("SelectPayrollProviderConfig") as SelectPayrollProviderConfig
    }
    /**
     * These lateinit fields are assigned in onViewCreated and setupSearchField; reading them
     * earlier throws.
     */
    private lateinit var payrollProviderAdapter: PayrollProviderAdapter
    private lateinit var payrollProviderHeaderAdapter: PayrollProviderHeaderAdapter
    private lateinit var payrollProviderFooterAdapter: PayrollProviderFooterAdapter
    private lateinit var payrollProvidersRecyclerView: RecyclerView
    private lateinit var searchEditText: BelsaroEditText

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onProviderSelected(
        value: UiResult<Pair<PayrollProviderItem, PartnerResponse>>
    ) {
        // A result with no value is ignored, so nothing is selected or navigated.
        val (item, provider) = value.value ?: return
        selectLinkItem(
            globalViewModel,
            analyticsViewModel,
            searchViewModel,
            item,
            provider,
            config.linkParams
        )
        navigateToLinkItem(this, globalViewModel, false, item)
    }

    private fun submitProviders(list: List<PayrollProviderItem>) {
        // The callback runs once the new list has been committed, so each fresh result set is
        // shown from its first row.
        payrollProviderAdapter.submitList(list) { scrollToTop() }
    }

    private fun setTitleText(title: String?) {
        binding.titleTextView.text = title
    }

    private fun scrollToTop() {
        payrollProvidersRecyclerView.scrollToPosition(0)
    }

    /**
     * The footer is rebound at its position 0 so its title text refreshes; the header only gets
     * the new title stored.
     */
    private fun updateTitle(pageTitle: PageTitle) {
        payrollProviderFooterAdapter.title = pageTitle
        payrollProviderFooterAdapter.notifyItemChanged(0)
        payrollProviderHeaderAdapter.title = pageTitle
    }

    /**
     * Example: isEmpty = true hides the header title and shows the footer's empty state;
     * showNotFound controls the footer's not-found row on its own.
     */
    private fun updateSearchState(searchFieldState: SearchFieldState) {
        payrollProviderFooterAdapter.showEmptyState = searchFieldState.isEmpty
        payrollProviderFooterAdapter.showNotFound = searchFieldState.showNotFound
        payrollProviderFooterAdapter.notifyDataSetChanged()

        payrollProviderHeaderAdapter.showTitle = !searchFieldState.isEmpty
        payrollProviderHeaderAdapter.notifyDataSetChanged()
    }

    private fun showError(errorResult: UiResult<*>) {
        handleErrorEvent(
            errorResult,
            R.id.selectPayrollProviderFragment,
            errorViewModel
        )
    }

    private fun clearSearchText(it: View) {
        searchEditText.text?.clear()
    }

    private fun onNotFoundClicked() {
        // When launchFormsFlow is set, the event carries the current form's name from
        // globalViewModel and the shared forms flow opens. Otherwise it carries config.formName,
        // and that form is loaded before navigating to formFragment.
        if (config.launchFormsFlow) {
            Belsaro.instance.analytics?.let { analytics ->
                trackEventWithProperty(
                    "formName",
                    globalViewModel.currentForm?.name,
                    analytics,
                    TrackEvents.PAYROLL_PROVIDER_NOT_FOUND_CLICKED
                )
            }

            openFormsFlow(this, globalViewModel, analyticsViewModel, searchViewModel, formViewModel)
        } else {
            Belsaro.instance.analytics?.let { analytics ->
                trackEventWithProperty(
                    "formName",
                    config.formName,
                    analytics,
                    TrackEvents.PAYROLL_PROVIDER_NOT_FOUND_CLICKED
                )
            }

            // The form is loaded before navigation, so formFragment can use it, with
            // config.linkItemSuccess passed along.
            formViewModel.loadForm(
                config.formName,
                false,
                "form_link_item",
                null,
                config.linkItemSuccess
            )

            findNavController().navigateSafely(R.id.formFragment)
        }
    }

    private fun setupNavigationBar() {
        val navBar = binding.navigationBar
        navBar.setBackButtonClickListener(::onBackClicked)
    }

    private fun observeViewModels() {
        with(payrollViewModel) {
            linkItem.observe(viewLifecycleOwner, ::onProviderSelected)
            searchTitleText.observe(viewLifecycleOwner, ::setTitleText)
            payrollProviders.observe(viewLifecycleOwner, ::submitProviders)
            titleData.observe(viewLifecycleOwner, ::updateTitle)
            searchFieldState.observe(viewLifecycleOwner, ::updateSearchState)
            error.observe(viewLifecycleOwner, ::showError)
        }
    }

    private fun setupSearchField() {
        searchEditText = binding.searchProvidersEditText
        val clearSearchImageButton = binding.clearSearchImageButton
        searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Runs on every edit: the clear button shows only for non-blank text, and the raw
                // text goes to the view model before the field state is chosen.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        clearSearchImageButton.visibility = View.GONE
                    } else {
                        clearSearchImageButton.visibility = View.VISIBLE
                    }

                    payrollViewModel.setSearchTerm(s.toString())

                    if (s != null) {
                        val searchString = s.toString()

                        // Minimum search length from the configuration, 4 when not set
                        val minLength =
                            globalViewModel.configuration.value?.providerSearch()?.length()
                                ?: 4
                        // With minLength 4: "abcd" gives isEmpty=false, showNotFound=false; "ab"
                        // gives isEmpty=true, showNotFound=false; "" gives isEmpty=true,
                        // showNotFound=true. The branches are checked in order, so only one
                        // applies.
                        when {
                            searchString.length >= minLength -> {
                                payrollViewModel.mutableSearchFieldState.value =
                                    SearchFieldState(
                                        isEmpty = false,
                                        showNotFound = false
                                    )
                            }
                            searchString.isNotEmpty() -> {
                                payrollViewModel.mutableSearchFieldState.value =
                                    SearchFieldState(
                                        isEmpty = true,
                                        showNotFound = false
                                    )
                            }
                            searchString.isEmpty() -> {
                                payrollViewModel.mutableSearchFieldState.value =
                                    SearchFieldState(
                                        isEmpty = true,
                                        showNotFound = true
                                    )
                            }
                        }
                    }

                }
            }
        )

        // This needs payrollProvidersRecyclerView to be set already, which onViewCreated does
        // before calling setupSearchField.
        payrollProvidersRecyclerView.addOnScrollListener(
            ScrollKeyboardHider(view, searchEditText)
        )

        clearSearchImageButton.setOnClickListener(::clearSearchText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupNavigationBar()

        // Header, provider list and footer all send their "not found" clicks to onNotFoundClicked.
        payrollProviderHeaderAdapter = PayrollProviderHeaderAdapter { onNotFoundClicked() }
        payrollProviderAdapter = PayrollProviderAdapter { onNotFoundClicked() }
        payrollProviderFooterAdapter = PayrollProviderFooterAdapter(
            ::onNotFoundClicked,
            ::onNotFoundClicked
        )

        // The adapter order sets the screen order: header rows first, then providers, then footer
        // rows.
        val concatAdapter = ConcatAdapter(
            payrollProviderHeaderAdapter,
            payrollProviderAdapter,
            payrollProviderFooterAdapter
        )

        // This must be assigned before setupSearchField and before any provider list arrives,
        // because both use the field.
        payrollProvidersRecyclerView = binding.payrollProvidersRecyclerView
        payrollProvidersRecyclerView.adapter = concatAdapter

        setupSearchField()
        // Observers are registered only after all three adapters exist, since their callbacks
        // write to those adapters.
        observeViewModels()

        formScreenViewed()

        // The title is either the built-in "select other" string resource or the text from the
        // global Belsaro config, chosen by config.useDefaultOtherTitle.
        with(payrollViewModel) {
            mutableTitleData.value = if (config.useDefaultOtherTitle) {
                PageTitle.Resource(R.string.arg_payroll_provider_select_other)
            } else {
                PageTitle.Text(Belsaro.instance.config.otherPayrollProviderTitle)
            }

            // The provider list comes from the activity-scoped SearchViewModel, so this screen
            // reuses what the search screen already has.
            availableProviders = searchViewModel.providerList
        }
    }

    /**
     * Records the screen view, tagged with the configured form name, only when
     * Belsaro.instance.analytics is non-null.
     */
    private fun formScreenViewed() {
        Belsaro.instance.analytics?.screenViewed(
            ScreenEvents.PAYROLL_PROVIDERS,
            mapOf("formName" to config.formName)
        )
    }
}
