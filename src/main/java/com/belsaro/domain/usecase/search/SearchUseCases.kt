/*
 * Declares the suspend lookups, filters and selection saving over LinkItem lists used by search,
 * with the behaviour left to implementations.
 */
package com.belsaro.domain.usecase.search

internal interface SearchUseCases {

    /**
     * Overrides cannot change the default of isUserSearchResult, so callers that omit it always
     * pass false.
     */
    suspend fun getLinkItem(selectedId: String, isUserSearchResult: Boolean = false): List<LinkItem>

    suspend fun isLinkItemAvailable(linkItemId: String): Boolean

    suspend fun saveSearchSelection(id: String, name: String): Unit

    suspend fun getLinkItemsByIds(ids: List<String>): List<LinkItem>

    suspend fun searchLinkItems(query: String?): List<LinkItem>

    suspend fun filterLinkItems(
        ids: List<String>?,
        name: String?,
        category: String?,
        isExact: Boolean,
    ): List<LinkItem>

    suspend fun filterLinkItemsByName(ids: List<String>?, name: String?): List<LinkItem>

    suspend fun hasLinkItems(ids: List<String>): Boolean
}
