/*
 * DeepLinkStatus variant holding a partner, its accounts, and the openProfile and openSearchAsRoot
 * flags.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.search.SearchItem

data class DeepLinkDefaultStatus(
	val partner: SearchItem,
	val accounts: List<Account>,
	val openProfile: Boolean,
	val openSearchAsRoot: Boolean,
) : DeepLinkStatus()
