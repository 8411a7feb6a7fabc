/*
 * Shows a searchable single-column list of countries copied from the activity-scoped
 * LinkItemConnectingViewModel, and writes the tapped country to that view model's selectedCountry
 * before popping this screen off the back stack. Each change to the search text filters the
 * adapter, redraws the whole list and may report the query to analytics, while the clear button
 * reports its own cleared event. The firstRun flag is reset on every view creation and only
 * decides whether that first text callback is tracked.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.belsaro.R
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.trackCountrySearchEvent
import com.belsaro.analytics.trackSearchCleared
import com.belsaro.common.extensions.attachClearButton
import com.belsaro.common.extensions.resetFocus
import com.belsaro.databinding.ArgFragmentCountryListBinding
import com.belsaro.di.AppKoinComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.search.SearchDefaults
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.ScrollShadowController
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject

/**
 * The adapter is refreshed with notifyDataSetChanged after every filter and at setup, so the whole
 * list is redrawn each time.
 */
@SuppressLint("NotifyDataSetChanged")
internal class CountryListFragment : BaseFragment(), BackButtonHandlingFragment, AppKoinComponent {

    internal val binding by viewBinding(ArgFragmentCountryListBinding::bind)

    internal val viewModel by activityViewModel<LinkItemConnectingViewModel>()

    private val analytics by inject<LinkEventTracker>()

    internal lateinit var countryListAdapter: CountryListAdapter

    /**
     * True until the first doAfterTextChanged callback runs.
     */
    internal var firstRun = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.arg_fragment_country_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A translation Z of 2 makes the view draw above sibling views with a lower Z.
        ViewCompat.setTranslationZ(view, 2f)
        view.resetFocus()

        firstRun = true

        countryListAdapter = CountryListAdapter(::countrySelected)
        countryListAdapter.countries.clear()
        // The adapter gets its own copy of the view model's list, and filtering runs on that copy.
        countryListAdapter.countries.addAll(viewModel.countries)

        // Handle search results
        binding.searchEditText.doAfterTextChanged {
            countryListAdapter.filter(it.toString())
            countryListAdapter.notifyDataSetChanged()

            // The first callback is only tracked when it already carries search text
            if (!firstRun || (it != null && it.toString().isNotEmpty())) {
                // For example, a first callback with empty text is not tracked, but it still
                // clears firstRun, so a later "F" is tracked.
                analytics.trackCountrySearchEvent(it.toString())
            }

            if (firstRun) {
                firstRun = false
            }
        }

        // Reset button for search
        binding.searchEditText.attachClearButton(
            SearchDefaults.defaults(
                binding.navigationBar,
                binding.countryListView,
            ),
            analytics::trackSearchCleared,
        )

        setupBackButton()

        // Set up list of countries
        binding.countryList.apply {
            // A span count of 1, vertical and not reversed, makes the grid lay out as one plain
            // column.
            layoutManager = GridLayoutManager(
                context,
                1,
                GridLayoutManager.VERTICAL,
                false,
            )
            adapter = countryListAdapter

            // Draws the copied countries once the adapter is attached.
            countryListAdapter.notifyDataSetChanged()
        }

        // Dynamic Navigation bar shadow
        ScrollShadowController(binding.countryList, binding.shadowLine)
    }

    override fun onResume() {
        super.onResume()

        view?.resetFocus()
    }

    // Default back button behaviour
    override fun canClose(): Boolean {
        // Always pops and returns true, so a back press never falls through to other handling.
        findNavController().popBackStack()

        return true
    }

    override fun canGoBack(): Boolean = closeSdkOnBackIfRoot()

    private fun countrySelected(item: CountryModel) {
        // The selection is stored in the activity-scoped view model before the pop, so the screen
        // underneath can read it.
        viewModel.selectedCountry.value = item
        canClose()
    }

    private fun setupBackButton() {
        binding.navigationBar.setBackButtonClickListener {
            // Goes through the activity's dispatcher, so the bar's button takes the same path as a
            // system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
