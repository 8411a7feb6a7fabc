/*
 * Turns item, search and profile queries into network call objects and runs each through the
 * shared LinkRepository's callApi, mostly with useV2Api set. Each FilteredLinkItemsFetch spells
 * out every filter, so the methods differ only in ids, limit and which flags they set. Session
 * inputs come from two places: accountState, fixed at construction, and showIgnoredItemsFilter,
 * which re-reads appState on each access. Most list methods turn a null results field into an
 * empty list.
 */
package com.belsaro.data.repositories

import com.belsaro.LinkSession
import com.belsaro.data.network.FilteredLinkItemsFetch
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.LinkSummariesFetch
import com.belsaro.data.network.SearchLinkItemsAction
import com.belsaro.data.network.connectLinkAction
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.search.model.SearchCategory
import com.belsaro.ui.global.AppState

class BelsaroRepository internal constructor(
    private val belsaroApi: LinkRepository,
    private val appState: AppState
) {
    /**
     * The reference is taken once when the repository is built and is not re-read from appState
     * afterwards, unlike showIgnoredItemsFilter.
     */
    private val accountState: LinkSession = appState.config

    // true only when the config limits items to pay distribution outside the employment history
    // flow, otherwise no filter
    private val showIgnoredItemsFilter: Boolean?
        get() = if (!appState.isStatusActive && appState.response?.body?.payDistributionItemsOnly == true) true else null

    /**
     * Fetches exactly the listed partners because limit equals idList.size: three ids ask for a
     * page of three, and an empty list asks for zero. isAdded is forwarded as
     * idempotencyKeyPassthroughIgnored and skipUpgradeSupported as fitlerByUpgradeSupported.
     */
    suspend fun fetchFilteredItems(
        idList: List<String>,
        isAdded: Boolean = false,
        skipUpgradeSupported: Boolean = false,
        includeIgnoredUnused: Boolean = false
    ): List<ListResponse.DataPartner> =
        belsaroApi.callApi(
            useV2Api = true,
            call = FilteredLinkItemsFetch(
                partnerIds = idList,
                filterByLabels = null,
                fitlerByUpgradeSupported = skipUpgradeSupported,
                linkRepository = belsaroApi,
                limit = idList.size,
                filterByFeatured = null,
                showIgnoredItems = null,
                filterByItemGroups = null,
                idempotencyKeyPassthroughIgnored = isAdded,
                filterByEnabled = true,
                filterByHidden = false,
                includeIgnoredUnused = includeIgnoredUnused
            )
        ).results ?: emptyList()

    /**
     * Uses a fixed limit of 50 whatever the number of partnerIds, and applies the
     * session-dependent showIgnoredItemsFilter, which the id-based lookups leave null.
     */
    suspend fun fetchPayrollItems(
        partnerIds: List<String>,
        fitlerByUpgradeSupported: String?,
        filterByFeatured: String?
    ): List<ListResponse.DataPartner> =
        belsaroApi.callApi(
            useV2Api = true,
            call = FilteredLinkItemsFetch(
                partnerIds = partnerIds,
                filterByLabels = fitlerByUpgradeSupported,
                linkRepository = belsaroApi,
                fitlerByUpgradeSupported = false,
                limit = 50,
                filterByFeatured = filterByFeatured,
                showIgnoredItems = showIgnoredItemsFilter,
                filterByItemGroups = null,
                idempotencyKeyPassthroughIgnored = false,
                filterByEnabled = true,
                filterByHidden = false,
                includeIgnoredUnused = false
            )
        ).results ?: emptyList()

    /**
     * Builds a partnerId-to-name map from the fetched items; if two items share a partnerId,
     * associate keeps the later one. When results is null the map itself is null rather than
     * empty, so callers such as fetchItemNames must handle null.
     */
    suspend fun fetchValueMap(
        ids: List<String>
    ) = belsaroApi.callApi(
        useV2Api = true,
        call = FilteredLinkItemsFetch(
            partnerIds = ids,
            filterByLabels = null,
            fitlerByUpgradeSupported = true,
            linkRepository = belsaroApi,
            limit = ids.size,
            filterByFeatured = null,
            showIgnoredItems = null,
            filterByItemGroups = null,
            idempotencyKeyPassthroughIgnored = false,
            filterByEnabled = true,
            filterByHidden = false,
            includeIgnoredUnused = false
        )
    ).results?.associate { it.partnerId to it.name }


    /**
     * Sends the search terms as a SearchLinkItemsAction; no limit or filters are set here.
     */
    suspend fun syncItems(search: List<String>) =
        belsaroApi.callApi(
            useV2Api = true,
            call = SearchLinkItemsAction(
                search = search,
                linkRepository = belsaroApi
            )
        ).results ?: emptyList()

    /**
     * Returns at most 16 items of the payroll item group, with categoryId as the featured filter;
     * it is the only fetch here that passes filterByEnabled = false.
     */
    suspend fun fetchCategoryItems(
        categoryId: String?
    ) = belsaroApi.callApi(
        useV2Api = true,
        call = FilteredLinkItemsFetch(
            partnerIds = null,
            filterByLabels = null,
            linkRepository = belsaroApi,
            fitlerByUpgradeSupported = false,
            limit = 16,
            filterByFeatured = categoryId,
            showIgnoredItems = showIgnoredItemsFilter,
            filterByItemGroups = listOf(SearchCategory.Payroll.id),
            idempotencyKeyPassthroughIgnored = false,
            filterByEnabled = false,
            filterByHidden = false,
            includeIgnoredUnused = false
        )
    ).results ?: emptyList()

    /**
     * Requirement kinds come from the account config, each missing list becoming empty and a
     * missing searchPopularLinkItemsVisible becoming false. The callApi result is returned whole,
     * without the results unwrapping of the list methods.
     */
    suspend fun refreshProfile() = belsaroApi.callApi(
        useV2Api = true,
        call = LinkSummariesFetch(
            linkRepository = belsaroApi,
            showIgnoredItems = showIgnoredItemsFilter,
            includeProfileRequirements = accountState.response?.body?.includeSuggestionKinds ?: emptyList(),
            includePartnerRequirements = accountState.response?.body?.includeMappingStatus ?: emptyList(),
            includeAccountRequirements = accountState.response?.body?.includeKinds ?: emptyList(),
            fetchLinkItems = accountState.response?.body?.searchPopularLinkItemsVisible ?: false,
        )
    )

    /**
     * With five ids in searchPopularLinkItems the limit is 5; with none configured partnerIds is
     * null and the limit 0. includeKinds doubles as the item group filter.
     */
    suspend fun fetchSearchResults() = belsaroApi.callApi(
        useV2Api = true,
        call = FilteredLinkItemsFetch(
            linkRepository = belsaroApi,
            partnerIds = accountState.response?.body?.searchPopularLinkItems,
            filterByLabels = null,
            fitlerByUpgradeSupported = false,
            limit = accountState.response?.body?.searchPopularLinkItems?.size ?: 0,
            filterByFeatured = null,
            showIgnoredItems = showIgnoredItemsFilter,
            filterByItemGroups = accountState.response?.body?.includeKinds,
            idempotencyKeyPassthroughIgnored = false,
            filterByEnabled = true,
            filterByHidden = false,
            includeIgnoredUnused = false
        )
    ).results ?: emptyList()

    /**
     * Maps each given partnerId to its name, as fetchValueMap does.
     */
    suspend fun fetchItemNames(ids: List<String>) = fetchValueMap(ids)

    /**
     * The link items with the given ids, as syncItems fetches them.
     */
    suspend fun fetchLinkItems(ids: List<String>) = syncItems(ids)

    /**
     * Validates the host's pay distribution config for this flow; throws when the server rejects
     * it.
     */
    suspend fun submitFlow(ddsConfig: String, flowId: String) = belsaroApi.callApi {
        // Unlike the other calls, this one goes through the lambda form of callApi with no
        // useV2Api argument.
        belsaroApi.connectLinkAction(ddsConfig, flowId)
    }

}
