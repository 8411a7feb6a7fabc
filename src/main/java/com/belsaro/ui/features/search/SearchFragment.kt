/*
 * Runs the link-item search screen. When the view is created, it clears leftover login, picker and
 * selection state, starts loading suggestions and observes the search view model's navigation,
 * result and unsupported-item events. It then sets up either a grouping list, when isComposeFlow
 * holds, or a suggestions controller, which is tabbed when the session has more than one
 * suggestion category. runSearch and debounceSearch share searchJob and searchTerm, so each new
 * query cancels the pending job of the one before. Taps on results and suggestions end in
 * onLinkItemClicked, which fills the shared analytics context, logs the click and either opens the
 * item or, for a payroll group, moves to the payroll provider picker.
 */
package com.belsaro.ui.features.search

import com.belsaro.ui.global.models.linkItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belsaro.LinkSession
import com.belsaro.R
import com.belsaro.analytics.AnalyticsContext
import com.belsaro.analytics.ScreenAnalytics
import com.belsaro.analytics.SearchAnalytics
import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.trackEvent
import com.belsaro.analytics.trackScreenView
import com.belsaro.analytics.trackUserAction
import com.belsaro.analytics.linkItemId
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.common.extensions.nullIfBlank
import com.belsaro.databinding.SearchScreenBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.connection.authentication.login.LoginFormViewModel
import com.belsaro.ui.features.search.model.SelectPayrollProviderConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionAccountHandler
import com.belsaro.ui.global.GlobalViewModel
import com.belsaro.ui.global.errorModelLazy
import com.belsaro.ui.global.lazyConnectionAccountHandler
import com.belsaro.ui.navigateSlideInRight
import com.belsaro.ui.openLinkItem
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import com.belsaro.ui.utils.fragmentViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class SearchFragment : BaseFragment(), BackButtonHandlingFragment, BelsaroComponent {

    internal val binding by fragmentViewBinding(SearchBindingFunction)

    private val searchLinkHandler: LinkItemViewModel by viewModel()
    private val searchViewModel: SearchViewModel by activityViewModel()
    private val navBarController: GlobalViewModel by sharedViewModel()

    /**
     * Resolved lazily from the list fragment's id and handed to collaborators as errorHandler.
     */
    private val listFragment by errorModelLazy(R.id.listFragment)
    /**
     * Stays null until setupRecyclerView runs from onViewCreated.
     */
    internal var adapter: SearchAdapter? = null
    private val screenAnalytics: ScreenAnalytics by inject()
    private val eventTracker: SearchAnalytics by inject()
    /**
     * searchAnalytics is the shared AnalyticsContext whose item fields are set before events are
     * sent, while eventTracker is the SearchAnalytics that sends the click events.
     */
    private val searchAnalytics: AnalyticsContext by inject()
    private val session: LinkSession by inject()
    private val resultsState: AppState by inject()
    private val accountHandler: ConnectionAccountHandler by lazyConnectionAccountHandler(this)


    /**
     * These values are built from this fragment by provider objects on first read; isComposeFlow
     * decides in onViewCreated whether the grouping flow or the suggestions flow is set up.
     */
    private val analyticsId: String? by lazy(GroupingLinkIdProvider(this))
    private val isComposeFlow: Boolean by lazy(HasQueryProvider(this))
    private val sectionsController by lazy(SuggestionsControllerProvider(this))
    private val pageState by lazy(GroupingControllerProvider(this))
    /**
     * The search currently in flight; it is replaced and cancelled by runSearch and debounceSearch
     * and cancelled again in onDestroyView.
     */
    private var searchJob: Job? = null
    private val customSectionsController by lazy(TabbedSuggestionsControllerProvider(this))
    /**
     * The term of the latest search started here; onLinkItemClicked reads it, with a blank value
     * turned into null, as the event's term.
     */
    private var searchTerm: String? = null

    /**
     * Clears the shared login form maps, empties the injected option picker state and nulls the
     * selected item, selected connection and link flow result, so a new pass through search starts
     * with no selection from an earlier one.
     */
    private fun resetState() {
        sharedViewModel<LoginFormViewModel>().value.apply {
            fieldValues.clear()
            fieldStates.clear()
            verifiedFields.clear()
            touchedFieldIds.clear()
        }
        inject<OptionPickerUiState>().value.apply {
            options = emptyList()
            selectedOption = null
            label = ""
            query = ""
            isSelected = false
        }
        resultsState.selectedItem.value = null
        resultsState.selectedConnection.value = null
        navBarController.apply {
            selectedLinkItem.value = null
            linkFlow.result.value = null
            linkFlow.reset()
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.linkItemsRecyclerView
        adapter =
            SearchAdapter(
                resultsState,
                OnSearchResultItemRef(this),
                OnCantFindLinkItemRef(this),
                session.response?.body?.cantFindLinkItemTitle ?: "Can't find your income source?",
            )

        recyclerView.layoutManager = SafeGridLayoutManager(this.requireContext())
        recyclerView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.arg_fragment_search, container, false)
    }

    /**
     * Hides the keyboard, tells the view model to clear, pops this screen itself and returns true
     * in every case.
     */
    override fun canClose(): Boolean {
        view?.hideKeyboard()
        searchViewModel.emitClearEvent()
        findNavController().popBackStack()
        return true
    }

    override fun onDestroyView() {
        searchJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // Preselected items are dropped only when the session is neither a reconnect nor an
            // update flow; in those two flows they are kept.
            if (!session.isReconnectFlow && !session.isUpdateFlow && session.hasPreselectedItems()) {
                session.preselectedItems = emptyList()
            }

            this.resetState()
            searchViewModel.isSearchStarted = true
            // Runs in the view model's own scope, so loading suggestions is not tied to this
            // view's lifecycle.
            searchViewModel.viewModelScope.launch { searchViewModel.loadSuggestions() }

            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
            // repeated view creation does not stack them.
            searchViewModel.navigationEvent.observe(viewLifecycleOwner, SearchQueryHandler(this))

            try {
                searchViewModel.searchResults.observe(viewLifecycleOwner, SearchResultsUpdater(this))
            } catch (e: Exception) {
                handleError(e)
            }

            searchViewModel.unsupportedItemEvent.observe(viewLifecycleOwner, UnsupportedItemAction(this))

            // Grouping flow: the screen lists the children of one grouping item instead of the
            // general suggestions.
            if (isComposeFlow) {
                val searchedSpecificItem = searchViewModel.searchedItem

                searchAnalytics.apply {
                    // The grouping flow requires analyticsId to be non-null; a null here throws at
                    // the !! and lands in the outer catch.
                    this.linkItemId = analyticsId!!
                    this.linkItemName = searchedSpecificItem?.linkItem?.name
                    this.isGrouping = true
                    this.isPayrollGroup = searchedSpecificItem?.linkItem?.isPayrollGroup ?: false
                }
                pageState.apply {
                    this.searchTerm = this@SearchFragment.analyticsId!!
                    this.binding = this@SearchFragment.binding
                    this.searchModel = this@SearchFragment.searchViewModel
                    this.onItemSelected = GroupingItemSelectedCallback(this@SearchFragment)
                    this.handleBack = GroupingBackCallback(this@SearchFragment)
                }.startGrouping()
            } else {
                // Outside grouping, the context carries no specific item, which lets click events
                // fill it later.
                searchAnalytics.apply {
                    this.linkItemId = null
                    this.linkItemName = null
                    this.isGrouping = null
                    this.isPayrollGroup = false
                }
                // With two or more suggestion categories the tabbed controller is used; with one
                // or none, the single-list controller is used.
                if (session.suggestionCategories().size > 1) {
                    customSectionsController.apply {
                        this.binding = this@SearchFragment.binding
                        this.searchModel = this@SearchFragment.searchViewModel
                        this.analytics = eventTracker
                        this.closeSdk = CloseSdkReference(this@SearchFragment)
                        this.performSearch = DebounceSearchReference(this@SearchFragment)
                    }.setUpView(viewLifecycleOwner)
                } else {
                    sectionsController.apply {
                        this.searchModel = this@SearchFragment.searchViewModel
                        this.analytics = eventTracker
                        this.binding = this@SearchFragment.binding
                        this.suggestionsAdapter =
                            SuggestionItemsAdapter(
                                getString(R.string.arg_search_dont_see_income_source),
                                getString(R.string.arg_search_search_now),
                                LinkItemSelectedHandler(this@SearchFragment),
                                SearchNowButtonAction(this@SearchFragment),
                            )
                    }.apply {
                        this.onSearchEvent = SuggestionSearchEventHandler(this@SearchFragment)
                        this.closeSdk = CloseSdkViaButtonReference(this@SearchFragment)
                    }.bindToLifecycle(viewLifecycleOwner)
                }

                // The connections badge and its count observer are wired only outside the grouping
                // flow.
                binding.navigationBar.apply {
                    onConnectionsBadgeClick = UserProfileNavigator(this@SearchFragment)
                    searchViewModel.connectionsCount.observe(
                        viewLifecycleOwner,
                        AccountsBadgeUpdater(this, this@SearchFragment),
                    )
                }
            }

            // The results list is set up in both flows, after the flow-specific controllers.
            setupRecyclerView()
            binding.sheetsView.apply {
                // The composed sheets are disposed when the view tree's lifecycle is destroyed,
                // matching the view's lifetime rather than the fragment's.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                )
                setContent {
                    SearchFragmentContent(this@SearchFragment)()
                }
            }
            if (!isComposeFlow) searchAnalytics.apply {
                this.linkItemId = null
                this.linkItemName = null
                this.isGrouping = null
                this.isPayrollGroup = false
            }
            // Both the screen view and the "search - opened" event are sent on every view
            // creation, including returns to this screen.
            screenAnalytics.eventDispatcher.trackScreenView(ScreenViewEvent.SEARCH, emptyMap())
            screenAnalytics.tracker.trackEvent("search - opened")
        } catch (e: Exception) {
            // handleError rethrows, so a failure is reported and still leaves onViewCreated.
            handleError(e)
        }
    }

    companion object {
        /**
         * Cancels the previous search, records the term and launches the new search in the view
         * lifecycle scope, so it stops with the view; viewLifecycleOwner throws when no view
         * exists, and that error is reported and rethrown.
         */
        internal fun runSearch(fragment: SearchFragment, searchString: String) {
            try {
                fragment.searchJob?.cancel()
                fragment.searchTerm = searchString
                fragment.searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.searchViewModel.search(searchString)
                }
            } catch (e: Exception) {
                fragment.handleError(e)
            }
        }

        /**
         * Shared handler for every item tap. Bit 0x2 of flags chooses the "search" tab and no
         * suggestion type; otherwise the current category and the suggestion's origin are logged.
         */
        internal fun onLinkItemClicked(
            fragment: SearchFragment,
            linkItem: SearchItem,
            flags: Int,
        ) {
            // Bit 1 set: the item was picked from the search results rather than from a suggestions tab.
            val forceManual = (flags and 0x2) != 0
            // The context is filled before the events below so that they carry this item's id,
            // name and grouping flags.
            fragment.searchAnalytics.apply {
                this.linkItemId = linkItem.dataPartner.id
                this.linkItemName = linkItem.dataPartner.name
                this.isGrouping = linkItem.dataPartner.isGrouping
                this.isPayrollGroup = linkItem.dataPartner.isPayrollGroup
            }
            val eventTracker = fragment.eventTracker

            val searchTerm = fragment.searchTerm.nullIfBlank()

            // Rank is 1-based: an item at index 0 of the current results gets rank 1, and an item
            // not in the results, or results still null, gets null.
            val position = fragment
                .searchViewModel
                .searchResults
                .value
                ?.indexOf(linkItem)
                ?.takeIf { it != -1 }
                ?.plus(1)

            // The item counts as custom only when the SDK config's linkItems list contains its id;
            // a missing config gives false.
            val isCustom = fragment
                .session
                .sdkConfig
                ?.body
                ?.linkItems
                ?.contains(linkItem.dataPartner.id)
                ?: false

            val suggestions = fragment.searchViewModel.suggestionsLiveData.value
            val suggestionsTab = if (forceManual) "search" else fragment.searchViewModel.category?.id
            // Example: flags 0x2 gives null. Flags 0 with a custom item gives "customization".
            // Otherwise it gives "global" when the first suggestion is global, else "client", and
            // an empty or null suggestion list gives "client".
            val suggestionType = if (forceManual) {
                null
            } else if (isCustom) {
                "customization"
            } else if (suggestions?.firstOrNull()?.isGlobalSuggestions == true) {
                "global"
            } else {
                "client"
            }

            eventTracker.eventDispatcher.trackUserAction(
                UserActionEvent.LINK_ITEM_CLICKED,
                mapOf(
                    "term" to searchTerm,
                    "rank" to position,
                    "suggestionsTab" to suggestionsTab,
                    "suggestionType" to suggestionType,
                    "customBehaviors" to linkItem.dataPartner.customBehaviors,
                ),
            )
            eventTracker.tracker.trackEvent("search - link item selected", mapOf("term" to searchTerm))
            fragment.view?.hideKeyboard()
            // Payroll groups skip account lookup and routing and go to the provider picker below.
            if (!linkItem.dataPartner.isPayrollGroup) {
                try {
                    // For non-grouping items, the first known account with the same linkItemId is
                    // passed on, or null if there is none; grouping items always pass null.
                    val account = if (!linkItem.dataPartner.isGrouping) {
                        fragment
                            .searchViewModel
                            .accountsRepository
                            .accounts
                            .value
                            ?.firstOrNull { it.linkItemId == linkItem.dataPartner.id }
                    } else {
                        null
                    }
                    fragment.accountHandler.updateAccount(linkItem, account)
                    // The router handles the item first; only when navigate returns false is the
                    // item opened directly with the same router, marked as coming from search.
                    if (!fragment.searchLinkHandler.linkItemRouter.navigate(linkItem)) {
                        fragment.openLinkItem(
                            linkItem,
                            linkItemRouter = fragment.searchLinkHandler.linkItemRouter,
                            fromSearch = true,
                        )
                    }
                } catch (e: Exception) {
                    fragment.handleError(e)
                }
            } else {
                val dataPartner = linkItem.dataPartner
                val navController = fragment.findNavController()
                val settings = fragment.session.response?.body?.scannerlessFlow
                // Without scannerless flow settings, doc upload is off and the template id falls
                // back to the empty string.
                val isDocUploadEnabled = settings?.isScannerlessDocUploadForm ?: false
                // Without scannerless flow settings, doc upload is off and the form template is an
                // empty string.
                val formTemplateId = settings?.template ?: ""
                // The picker reads its configuration from the bundle under the key
                // "SelectPayrollProviderConfig", so that key must match on the receiving side.
                navController.navigateSlideInRight(
                    com.belsaro.R.id.popularPayrollProvidersFragment,
                    bundleOf(
                        "SelectPayrollProviderConfig" to SelectPayrollProviderConfig(
                            dataPartner,
                            formTemplateId,
                            isDocUploadEnabled,
                        ),
                    ),
                )
            }
        }
    }

    // The fragment's parts as its listeners and controllers read them.

    internal val appState: AppState get() = resultsState

    internal val config: LinkSession get() = session

    /**
     * viewModel and searchViewModel() both return the same activity-scoped SearchViewModel.
     */
    internal val viewModel: SearchViewModel get() = searchViewModel

    internal fun searchViewModel(): SearchViewModel = searchViewModel

    /** Holds the sheets an item click may show (the same instance as searchLinkHandler). */
    internal val viewModel2 = lazy(SearchViewModelProvider2(this, FragmentProvider(this)))

    internal val bindingHolder: SearchScreenBinding get() = binding

    /** The grouping item whose children are listed, null for the search of all items. */
    internal val groupingLinkItemId: String? get() = analyticsId

    /** The grouping item searched within (sent with every search of this screen). */
    internal val pendingTerm: Lazy<String?> = lazy { groupingLinkItemId }

    /** The last query searched. */
    internal var lastQuery: String? = null

    /** The query shown in the results. */
    internal val query: String? get() = lastQuery

    /** The query is typed in the grouping list's own input. */
    internal val isTextInputMode: Boolean get() = isComposeFlow

    /**
     * linkEventTracker and analyticsTracker wrap the same eventTracker instance.
     */
    internal val linkEventTracker: Lazy<SearchAnalytics> = lazy { eventTracker }

    internal val analyticsTracker: Lazy<SearchAnalytics> = lazy { eventTracker }

    internal val connectionEventLogger: Lazy<ScreenAnalytics> = lazy { screenAnalytics }

    /** Where the errors of the search requests are shown. */
    internal val errorHandler get() = listFragment

    /**
     * Searches for [query] after a short pause; a newer query cancels the search of the previous
     * one. The search ends with the view.
     */
    internal fun debounceSearch(query: String) {
        // Shares searchJob and searchTerm with runSearch, so a query from either path cancels the
        // other's pending job.
        searchJob?.cancel()
        searchTerm = query
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            DebouncedSearch(query, this@SearchFragment)()
        }
    }

    /** Maps the link items of the suggestions to search items. */
    internal fun linkItemMapper(): SearchViewModel = searchViewModel

    /**
     * Passes the caller's flags through unchanged; suggestion taps can therefore send 0 and be
     * logged with their tab and suggestion type.
     */
    internal fun onLinkItemSelected(linkItem: SearchItem, flags: Int) = onLinkItemClicked(this, linkItem, flags)

    /** A search result was tapped (bit 1 of the flags: picked from the search results). */
    internal fun onSearchItemClick(linkItem: SearchItem) = onLinkItemClicked(this, linkItem, 0x2)

    /** Reports the failure and rethrows it. */
    internal fun handleError(e: Exception): Nothing {
        // The return type is Nothing: after reporting, the same exception is thrown again, so code
        // after a handleError call never runs.
        reportException(e)
        throw e
    }
}
