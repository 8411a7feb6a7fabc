/*
 * Looks up link items by the given ids through the shared list endpoint, with hidden items
 * included and no config-based filters.
 */
package com.belsaro.data.network

import com.belsaro.data.network.responses.ListResponse

class SearchLinkItemsAction(
    private val linkRepository: LinkRepository,
    private val search: List<String>,
) : suspend () -> ListResponse {
    override suspend operator fun invoke(): ListResponse {
        // An empty search list yields "" here, not null, as the id filter.
        val idFilterParameter = search.joinToString(",")
        return linkRepository.linkService.getSearchLinkItemsList(
            linkRepository.authHeader,
            idFilterParameter,
            supportsDds = null,
            ddsConfig = linkRepository.appState.userTokenOrNull,
            includeHidden = true,
        )
    }
}
