package com.belsaro.ui.global

import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.features.search.SearchItemMapper
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.EhUnsupportedItem
import com.belsaro.ui.global.models.ErrorTypeNetworkA
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.model.ConnectionStatusModel

/**
 * Joins profile accounts with data partners from the search repository.
 */
internal class ConnectionsLoader(
    private val appState: AppState,
    private val accountRepository: ProfileRepository,
    private val searchRepository: BelsaroRepository
) {

    /**
     *  Loads the profile's accounts, pairs them with their data partners and stores
     *  the pairs whose account matches the current config in appState
     */
    suspend fun loadConnections() {
        val accounts: List<Account> = accountRepository.fetchProfile().accounts.orEmpty()

        // An empty profile skips the partner request entirely.
        val items = when {
            accounts.isEmpty() -> emptyList()
            else -> searchRepository.fetchFilteredItems(
                idList = accounts.map { it.dataPartnerId },
                isAdded = true,
            )
        }

        // Accounts paired with their data partner
        val matchedItems: List<Pair<ListResponse.DataPartner, Account>> = accounts
            .mapNotNull { account ->
                items
                    .firstOrNull { it.partnerId == account.dataPartnerId }
                    ?.let { dataPartner ->
                        Pair(dataPartner, account)
                    }
            }

        // Drops the accounts of the form link item or the profile id (as the search). Accounts without a
        // partner in items were already dropped, and the item id becomes empty when no form link
        // is configured.
        appState.accountList = matchedItems
            .filter { pair ->
                !pair.second.matches(
                    listOf(
                        appState.config.response?.internal?.forms?.formLinkItemId.orEmpty(),
                        appState.config.profileId,
                    )
                )
            }
            .toMutableList()
    }

    /**
     *  Resolve search results for the provided ID list
     */
    suspend fun resolveSearchResults(
        idList: ArrayList<String>,
    ): List<Pair<SearchItem, Account?>> {

        val accounts = accountRepository.fetchProfile().accounts.orEmpty()

        // Result order follows the repository; the account is null for partners the profile has no
        // account with.
        return searchRepository.fetchFilteredItems(idList = idList, isAdded = false)
            .map { item ->
                val account = accounts.firstOrNull { it.dataPartnerId == item.partnerId }
                Pair(SearchItemMapper.toSearchItem(appState, item, account), account)
            }
    }

    /**
     *  Finds the data partner with the given id and pairs its search item with the profile's accounts
     */
    suspend fun findConnectionById(id: String): Pair<SearchItem, List<Account>>  {
        val accounts: List<Account> = accountRepository.fetchProfile().accounts.orEmpty()
        // A partner counts as added when any profile account points to it.
        val isAdded = accounts.any { it.dataPartnerId == id }
        // A partner absent from the response is reported as ErrorTypeNetworkA.
        val item = searchRepository.fetchFilteredItems(listOf(id), isAdded = isAdded).firstOrNull { it.partnerId == id } ?: throw ErrorTypeNetworkA.INSTANCE

        val account = accounts.firstOrNull { it.dataPartnerId == id }
        val searchItem =  SearchItemMapper.toSearchItem(appState, item, account)
        // The EH issue is checked before the DDS issue, so an item with both throws
        // EhUnsupportedItem.
        val later = searchItem.ehUnsupportedIssue
        if(later != null)
            throw EhUnsupportedItem(later, item)

        when(searchItem.ddsIssue) {
            ConnectionStatusModel.NOT_SUPPORTED ->
                throw DdsNotSupported(item)
            ConnectionStatusModel.CONFIG_INCOMPATIBLE -> throw
                DdsConfigNotCompatible(item)
            else ->Unit
        }
        // All profile accounts are returned, not only this partner's.
        return Pair(searchItem, accounts)
    }

    /**
     * Resolves the SearchItem for the data partner of the given account
     * @param account Joined Account object
     */
    suspend fun resolveItem(account: Account): SearchItem {

        val items = searchRepository.fetchFilteredItems(
            idList = listOf(account.dataPartnerId),
            isAdded = true,
        )

        // An empty response throws InvalidAccountId; otherwise the first item is used without
        // checking its partnerId.
        if (items.isNotEmpty()) {
            val item = items.first()
            val searchItem = SearchItemMapper.toSearchItem(appState, item, account)
            val later = searchItem.ehUnsupportedIssue
            if (later != null) {
                throw EhUnsupportedItem(later, item)
            }
            when (searchItem.ddsIssue) {
                ConnectionStatusModel.NOT_SUPPORTED ->
                    throw DdsNotSupported(item)
                ConnectionStatusModel.CONFIG_INCOMPATIBLE -> throw
                DdsConfigNotCompatible(item)
                else -> return searchItem
            }
        }
        throw InvalidAccountId(account.accountId)
    }

    // The names the intro loads with.

    /** Loads the session's accounts (loadConnections). */
    suspend fun execute() = loadConnections()

    /** The item with the given id and the profile's accounts (findConnectionById). */
    suspend fun resolveSearchResults(id: String): Pair<SearchItem, List<Account>> = findConnectionById(id)

    /** The search item of the account's link item (resolveItem). */
    suspend fun loadItem(account: Account): SearchItem = resolveItem(account)
}
