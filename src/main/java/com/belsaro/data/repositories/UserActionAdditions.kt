package com.belsaro.data.repositories

import com.belsaro.data.network.LinkCreateSubmit
import com.belsaro.data.network.requests.AccountRequest

/**
 * Sends the login credentials of [request] again for the account (PUT link/v2/accounts/{id}),
 * which makes the provider send a new MFA code.
 */
internal suspend fun ProfileRepository.submitMfa(request: AccountRequest, accountId: String) =
    belsaroApi.callApi { LinkCreateSubmit(belsaroApi, accountId, request)() }
