package com.belsaro.data.network

class FilteredLinkItemsFetch(
    private val ids: List<String>?,
    private val query: String?,
    private val client: LinkRepository,
    private val skipFilters: Boolean,
    private val limit: Int,
    private val filterTag: String?,
    private val featured: Boolean?,
    private val labels: List<String>?,
    private val includeArchived: Boolean,
    private val includeHidden: Boolean,
    private val includeDrafts: Boolean,
    private val includeInactive: Boolean,
) {
    suspend operator fun invoke(): Any? {
        // The id filter is only sent when there is no search query.
        val idParam = ids?.takeIf { it.isNotEmpty() && query.isNullOrBlank() }?.joinToString(",")
        // Filters from the SDK config are left out when skipFilters is set.
        val excludeParam = if (skipFilters) null else {
            // ifEmpty passes null instead of an empty string when the config has no exclusions.
            client.appState.state.sdkConfig?.body?.excludeLinkItems.orEmpty().joinToString(",").ifEmpty { null }
        }
        // A blank tag is treated the same as no tag.
        val categoryParam = filterTag?.takeIf { it.isNotBlank() }
        val token = client.appState.token()
        // Explicit labels replace the config kinds even when empty. An empty labels list gives
        // null here, not the config kinds.
        val kindParam = if (skipFilters) null else {
            (labels ?: client.appState.state.sdkConfig?.body?.includeKinds.orEmpty()).joinToString(",").ifEmpty { null }
        }
        // Status filtering comes only from the SDK config and is dropped with skipFilters.
        val statusParam = if (skipFilters) null else {
            client.appState.state.sdkConfig?.body?.includeMappingStatus.orEmpty().joinToString(",").ifEmpty { null }
        }
        // Arguments are positional and must match the service method's parameter order.
        return client.linkService.getSearchLinkItemsList(
            client.authHeader,
            idParam,
            excludeParam,
            limit,
            query,
            categoryParam,
            featured,
            token,
            kindParam,
            statusParam,
            includeArchived,
            includeHidden,
            includeDrafts,
            includeInactive,
        )
    }
}
