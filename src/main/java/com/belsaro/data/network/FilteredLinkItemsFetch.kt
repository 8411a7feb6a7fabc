/*
 * Builds the query for a filtered link-item list and makes one getSearchLinkItemsList call per
 * invoke. Constructor values are combined with the config response in linkRepository.appState.
 * That config is read when invoke runs, not at construction, so the result follows whatever config
 * is loaded at that moment. Each comma-joined list that ends up empty is passed as null rather
 * than as an empty string.
 */
package com.belsaro.data.network

import com.belsaro.data.network.responses.ListResponse

class FilteredLinkItemsFetch(
    private val partnerIds: List<String?>?,
    private val filterByLabels: String?,
    private val linkRepository: LinkRepository,
    private val fitlerByUpgradeSupported: Boolean,
    private val limit: Int,
    private val filterByFeatured: String?,
    private val showIgnoredItems: Boolean?,
    private val filterByItemGroups: List<String?>?,
    private val idempotencyKeyPassthroughIgnored: Boolean,
    private val filterByEnabled: Boolean,
    private val filterByHidden: Boolean,
    private val includeIgnoredUnused: Boolean,
) : suspend () -> ListResponse {
    override suspend operator fun invoke(): ListResponse {
        // The id filter is only sent when there is no search query.
        val idParam = partnerIds?.takeIf { it.isNotEmpty() && filterByLabels.isNullOrBlank() }?.joinToString(",")
        // Filters from the SDK config are left out when skipFilters is set.
        val excludeParam = if (fitlerByUpgradeSupported) null else {
            // An absent config or an empty exclude list becomes null here; ["a","b"] becomes
            // "a,b".
            linkRepository.appState.response?.body?.excludeLinkItems.orEmpty().joinToString(",").ifEmpty { null }
        }
        val categoryParam = filterByFeatured?.takeIf { it.isNotBlank() }
        val token = linkRepository.appState.userTokenOrNull
        val kindParam = if (fitlerByUpgradeSupported) null else {
            (filterByItemGroups ?: linkRepository.appState.response?.body?.includeKinds.orEmpty()).joinToString(",").ifEmpty { null }
        }
        val statusParam = if (fitlerByUpgradeSupported) null else {
            linkRepository.appState.response?.body?.includeMappingStatus.orEmpty().joinToString(",").ifEmpty { null }
        }
        // The arguments are positional, so their order must match the service method's parameters.
        return linkRepository.linkService.getSearchLinkItemsList(
            linkRepository.authHeader,
            idParam,
            excludeParam,
            limit,
            filterByLabels,
            categoryParam,
            showIgnoredItems,
            token,
            kindParam,
            statusParam,
            idempotencyKeyPassthroughIgnored,
            filterByEnabled,
            filterByHidden,
            includeIgnoredUnused,
        )
    }
}
