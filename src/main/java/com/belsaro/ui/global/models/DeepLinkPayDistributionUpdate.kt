package com.belsaro.ui.global.models

import com.belsaro.ui.features.search.SearchItem

/**
 * accounts is untyped, so readers must cast each element themselves.
 */
data class DeepLinkPayDistributionUpdate(
    val partner: SearchItem,
    val accounts: List<Any>,
    val accountId: String
) : DeepLinkStatus()
