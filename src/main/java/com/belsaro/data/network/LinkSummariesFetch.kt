/*
 * Fetches suggestions with the config's excluded link items and the current user token. Both are
 * read from linkRepository.appState when invoke runs. Unlike the filtered list fetch, the
 * exclusions here are never switched off by a flag.
 */
package com.belsaro.data.network

import com.belsaro.data.network.responses.SuggestionsResponse

class LinkSummariesFetch(
    private val linkRepository: LinkRepository,
    private val fetchLinkItems: Boolean,
    private val showIgnoredItems: Boolean?,
    private val includeProfileRequirements: List<String?>,
    private val includePartnerRequirements: List<String?>,
    private val includeAccountRequirements: List<String?>,
) : suspend () -> SuggestionsResponse {
    override suspend operator fun invoke(): SuggestionsResponse {
        // An absent config or an empty list gives null; ["a","b"] gives "a,b".
        val excludeParam = linkRepository.appState.response?.body?.excludeLinkItems.orEmpty().joinToString(",").ifEmpty { null }
        val token = linkRepository.appState.userTokenOrNull
        return linkRepository.linkService.getSuggestions(
            linkRepository.authHeader,
            excludeParam,
            fetchLinkItems,
            showIgnoredItems,
            token,
            includeProfileRequirements.joinToString(","),
            includePartnerRequirements.joinToString(","),
            includeAccountRequirements.joinToString(","),
        )
    }
}
