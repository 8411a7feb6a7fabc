package com.belsaro.data.network

class SearchLinkItemsAction(
    private val client: LinkRepository,
    private val linkIds: List<String>,
) {
    suspend operator fun invoke(): Any? {
        // Ids are sent as one comma-separated value, e.g. [a, b] becomes "a,b".
        val idFilterParameter = linkIds.joinToString(",")
        // Archived items are always included in this lookup.
        return client.linkService.getSearchLinkItemsList(
            client.authHeader,
            idFilterParameter,
            featured = null,
            token = client.appState.token(),
            includeArchived = true,
        )
    }
}
