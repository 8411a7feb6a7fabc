package com.belsaro.data.repositories

import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.PagedLinkCall

internal class ProfileRepository constructor(
    internal val belsaroApi: LinkRepository
) {

    /**
     * Calls PagedLinkCall without the useV2Api flag that other repositories set.
     */
    suspend fun fetchProfile() = belsaroApi.callApi(
        call = { belsaroApi.PagedLinkCall() }
    )

    /**
     * The accounts of the token's user, the same list as fetchProfile.
     */
    suspend fun fetchAccounts() = fetchProfile()

}
