/*
 * Fetches the user forms of one account by passing its id to SingleStringLinkCall inside callApi.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.SingleStringLinkCall

class SessionRepository constructor(
    internal val belsaroApi: LinkRepository
) {
    /**
     * The user forms of the given account.
     */
    suspend fun fetchForms(accountId: String) = belsaroApi.callApi {
        belsaroApi.SingleStringLinkCall(accountId)
    }
}
