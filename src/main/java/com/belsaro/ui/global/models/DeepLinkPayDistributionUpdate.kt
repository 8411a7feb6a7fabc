package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.search.SearchItem

/**
 * The partner, the profile's accounts and the account whose pay distribution is updated.
 */
data class DeepLinkPayDistributionUpdate(
    val partner: SearchItem,
    val accounts: List<Account>,
    val accountId: String
) : DeepLinkStatus()
