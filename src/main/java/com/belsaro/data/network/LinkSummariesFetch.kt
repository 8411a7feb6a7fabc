package com.belsaro.data.network

class LinkSummariesFetch(
    private val client: LinkRepository,
    private val enabled: Boolean,
    private val optionalFlag: Boolean?,
    private val tags: List<String>,
    private val categories: List<String>,
    private val owners: List<String>,
) {
    suspend operator fun invoke(): Any? {
        // The config exclusions are always applied here. Unlike the filtered fetch, there is no
        // skip flag.
        val excludeParam = client.appState.state.sdkConfig?.body?.excludeLinkItems.orEmpty().joinToString(",").ifEmpty { null }
        val token = client.appState.token()
        // Empty tag, category or owner lists are sent as empty strings, never null.
        return client.linkService.getSuggestions(
            client.authHeader,
            excludeParam,
            enabled,
            optionalFlag,
            token,
            tags.joinToString(","),
            categories.joinToString(","),
            owners.joinToString(","),
        )
    }
}
