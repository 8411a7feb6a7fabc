package com.belsaro.ui.features.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.AnalyticsListItem
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.TrackedSearchQuery
import com.belsaro.ui.utils.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.sql.Timestamp

/**
 * # SearchViewModel
 *
 * Manages state the Search screen
 */
internal class SearchViewModel(
    internal val appState: AppState,
    internal val searchRepository: BelsaroRepository,
    internal val accountRepository: ProfileRepository,
    internal val trackEventManager: LinkEventTracker,
    internal val config: LinkSession,
) : ViewModel() {

    /**
     * The menu category that was selected to display search modal
     */
    var searchModel: SearchCategory? = null

    val popularResults = MutableLiveData<List<SearchItem>>()

    val categoryResults = MutableLiveData<List<SearchItem>>()

    /**
     * The search results to display in the view
     */
    val searchResults = MutableLiveData<List<SearchItem>>()

    /**
     * The accounts the user has added and are available to see
     */
    val filteredResults = MutableLiveData<List<SearchItem>>()

    /**
     * Whether the view is loading
     */
    val isLoadingState get() = isLoading

    /**
     * Failures of the search requests, for the screen's error handling
     */
    val navigationEvent = MutableLiveData<Event<Throwable?>>()

    /**
     * Dispatched once when the Search UI should be reset to an empty state
     */
    private val clearEvent = MutableLiveData<Event<Unit>>()

    /**
     * Subscribe to [clearEvent]
     */
    val clearEventState get() = clearEvent

    /**
     * The link items of the current search
     */
    internal var pendingLinks: List<DataPartner>? = null

    /**
     * The link items matching the user's accounts
     */
    internal var connections = listOf<DataPartner>()

    /**
     * The current search term
     */
    internal var searchTerm: String? = null

    /**
     * The search term waiting to be run
     */
    internal var pendingTerm: String? = null

    /**
     * Whether the list has been paused and should not be updated
     */
    internal var isPaused = false

    /**
     * Whether the search results are currently resetting
     */
    private var isResetting = false

    /**
     * Whether the links are loading
     */
    internal val isLoading = MutableLiveData(false)

    /**
     * The provider info for the search selection
     */
    private var dataPartnerInfo: DataPartnerAccount? = null

    /**
     * Whether there is a search term or any search result to show
     */
    internal var hasMore = false

    /**
     * Update the list of search results with the latest link items.
     */
    internal fun refreshLinks() {
        val accounts = appState.accounts.value

        // With no linked accounts there is nothing to fetch. The pause is lifted, the filtered
        // list is cleared and results are republished synchronously.
        if (accounts.isNullOrEmpty()) {
            isPaused = false
            connections = listOf()
            refreshFilteredLinks()
            publishResults(null)
        } else {
            // Only the ids of linked partners are fetched. The coroutine is bound to
            // viewModelScope, so clearing the view model cancels it and connections keep their old
            // value.
            val dataPartnerIds = accounts.map { it.dataPartnerId }
            viewModelScope.launch {
                connections = searchRepository.fetchLinkItems(dataPartnerIds)
                refreshFilteredLinks()
            }
        }
    }

    /**
     * Whether manually configured popular link items are available
     */
    fun hasAccountLinks(): Boolean {
        // Manual popular items count only when the session explicitly enables them. A missing
        // response or flag reads as false.
        if (config.response?.body?.useManualPopular == true) {
            return (config.response?.body?.searchPopularLinkItems
                ?: emptyList()).isNotEmpty()
        }

        return false
    }

    /**
     * Run a search for all available partners
     *
     * ### Returns
     *
     * The list of all possible search results, or null when the search is disabled or fails
     */
    internal suspend fun fetchSearchItems(): List<DataPartner>? {
        return try {
            // Search runs only when the flag is exactly true. A missing response counts as
            // disabled.
            if (config.response?.body?.searchPopularLinkItemsVisible != true) {
                return null
            }

            searchRepository.fetchSearchResults()
        } catch (_: Throwable) {
            // Any failure, including repository errors, becomes null, so callers treat it the same
            // as a disabled search.
            null
        }
    }

    /**
     * Set the currently search list of popular providers to only the user's linked accounts
     */
    internal fun refreshFilteredLinks() {
        val searchResults = connections.map { toViewItem(it) }

        // Keep only the items whose account is linked for this session
        val filtered = searchResults.filter { searchItem ->
            // Is linked
            val account = appState.accounts.value?.find { it.dataPartnerId == searchItem.dataPartner.partnerId }
            // An item is kept only when its partner has an account and that account carries one of
            // this session's profile ids.
            if (account != null) {
                // Is linked with the session's profile
                return@filter account.hasSessionProfileId(listOf(config.response?.internal?.forms?.formLinkItemId ?: "", config.profileId))
            } else {
                // Isn't linked
                return@filter false
            }
        }

        // Loading ends here on both the no-account path and the fetched path.
        isLoading.value = false
        filteredResults.value = filtered

        // Pairs each linked account with its fetched partner. Accounts without a fetched partner
        // are dropped by filterNotNull before the profile check.
        appState.accountList = (appState.accounts.value ?: emptyList())
            // get the search entry
            .map { account ->
                connections.find { it.partnerId == account.dataPartnerId }?.let { Pair(it, account) }
            }
            .filterNotNull()
            .filter { (_, account) ->
                account.hasSessionProfileId(listOf(appState.config.response?.internal?.forms?.formLinkItemId ?: "", appState.config.profileId))
            }
            .toMutableList()

        // Track in-progress items
        val updates = filtered.filter {
            // An item counts as in progress when either its partner status or its pay distribution
            // status reports it.
            it.partnerStatus?.isInProgress() == true || it.payDistributionStatus?.isInProgress() == true
        }

        if (updates.isNotEmpty()) {
            viewModelScope.launch {
                delay(400)
            }
        }
    }

    /**
     * Reset the UI to an empty state
     */
    fun reset() {
        // The flag is set before publishing so hasMore comes out false for this emit.
        // publishResults clears it afterwards, but if the view is paused it stays set until the
        // next publish.
        isResetting = true
        pendingLinks = null
        searchResults.value = listOf()

        // pendingLinks is already null here, so observers receive an empty list. Clearing
        // searchTerm afterwards does not change hasMore, because isResetting is still set.
        publishResults(null)

        searchTerm = null
        pendingTerm = null
    }

    /**
     * Fetch the resources and account state for a search item
     *
     * ### Parameters
     *
     * linkItem - The search item
     *
     * ### Returns
     *
     * The search item with all resources and status attached
     */
    fun toViewItem(linkItem: DataPartner): SearchItem {
        // account is null when the partner has no linked account, and the mapper receives it as
        // is.
        val account = appState.accounts.value?.find { it.dataPartnerId == linkItem.partnerId }
        return SearchItemMapper.toSearchItem(appState, linkItem, account)
    }

    /**
     * Emit view states to observers using the given search properties
     *
     * ### Parameters
     *
     * trackedQuery - The query state to be published with this data.
     */
    internal fun publishResults(trackedQuery: TrackedSearchQuery?) {
        // While paused nothing is emitted and isResetting is left untouched, so a pending reset
        // still holds hasMore down on the next publish.
        if (isPaused) {
            // The view is inactive, do not update it
            return
        }

        val search = (pendingLinks
            ?: listOf()).map { toViewItem(it) }

        // With no term and no links this is false. A term with zero results still gives true
        // unless a reset is in progress.
        hasMore = !isResetting && (searchTerm != null || search.isNotEmpty())
        searchResults.value = search

        // Analytics fire only for a tracked query. The reset and no-account paths pass null and
        // emit nothing.
        if (trackedQuery != null) {
            val searchTermLocal = searchTerm
            val searchResultsLocal = (searchResults.value ?: listOf()).map {
                AnalyticsListItem(
                    id = it.dataPartner.partnerId,
                    name = it.dataPartner.name,
                    errorCode = it.partnerErrorCode,
                    status = it.partnerStatus?.string,
                    accountId = it.accountId,
                )
            }
            // Milliseconds since the query was stamped. For example, stamped at 1000 and published
            // at 1350 gives 350.
            val loadingTime =
                Timestamp(System.currentTimeMillis()).time - trackedQuery.timestamp.time
            trackEventManager.analytics.trackEvent(
                UserActionEvent.SEARCH_RESULTS_FETCHED,
                mapOf(
                    "term" to searchTermLocal,
                    "linkItems" to searchResultsLocal,
                    "loadingTime" to loadingTime,
                ),
            )
        }

        // Update the resetting flag
        isResetting = false
    }

    /**
     * Emit the clear event for observers
     */
    fun emitClearEvent() {
        clearEvent.value = Event(Unit)
    }

    /**
     * Set once the search screen has started, so the suggestions are loaded for it
     */
    var isSearchStarted = false

    /**
     * The suggestions of every category, in tab order; null until loaded
     */
    val errorLiveData = MutableLiveData<List<CategoryAndSuggestions>>()

    /**
     * The suggestions of every category, in tab order (the same data as [errorLiveData])
     */
    val suggestionsLiveData get() = errorLiveData

    /**
     * The suggestions of the selected category
     */
    val connectionsLiveData = MutableLiveData<List<DataPartner>>()

    /**
     * The selected suggestions category (the same value as [searchModel])
     */
    var selectedCategory: SearchCategory?
        get() = searchModel
        set(value) {
            searchModel = value
        }

    /**
     * The selected suggestions category (the same value as [searchModel])
     */
    val category: SearchCategory? get() = searchModel

    /**
     * The items of the user's accounts, for the connections badge
     */
    val connectionsCount: MutableLiveData<List<SearchItem>> get() = filteredResults

    /**
     * The accounts of the user (held by the app state)
     */
    val accountsRepository: AppState get() = appState

    /**
     * An unsupported item the user picked (its sheet is shown by the bottom sheets' state)
     */
    val unsupportedItemEvent = MutableLiveData<SearchItem?>()

    /**
     * The grouping item the user picked (its children are listed in grouping mode)
     */
    var accountInfo: DataPartnerAccount? = null

    /**
     * The item whose children are listed in grouping mode
     */
    val searchedItem: DataPartnerAccount? get() = selectedItem

    /**
     * The item selected for the next screen: the grouping item picked, else the app's selection
     */
    val selectedItem: DataPartnerAccount? get() = accountInfo ?: appState.selectedItem.value

    /**
     * The user goes back to the search: its input is cleared and the suggestions come back
     */
    fun onBack() = emitClearEvent()

    /**
     * The platform of the previous link, cleared when a grouping search starts
     */
    var linkPlatform: String? = null

    /**
     * The no-link-item flow of the SDK config ("Can't find ..."), null when the config has none
     */
    fun noLinkItemFlow() = appState.secondaryStatus

    /**
     * Maps a link item to its search item, with the state of the user's account of it
     */
    fun map(linkItem: DataPartner): SearchItem = toViewItem(linkItem)

    /**
     * Loads the user's accounts of the listed items (the connections badge) and the suggestions
     * of the SDK config's categories, unless they are already loaded or loading.
     */
    suspend fun loadSuggestions() {
        SearchItemsFetchCoroutine(this)(viewModelScope)
        refreshLinks()
        if (errorLiveData.value == null && !isSuggestionsLoading) {
            isSuggestionsLoading = true
            try {
                SuggestionsLoader(this)()
            } finally {
                isSuggestionsLoading = false
            }
        }
    }

    /**
     * Whether the suggestions are being loaded
     */
    internal var isSuggestionsLoading = false

    /**
     * Searches the catalogue for the term now and publishes what the server found
     */
    suspend fun search(term: String) {
        searchTerm = term.takeIf { it.isNotBlank() }
        val entry = searchTerm?.let { TrackedSearchQuery(it, Timestamp(System.currentTimeMillis())) }
        SearchRequestTask(this, searchTerm, entry)()
    }
}
