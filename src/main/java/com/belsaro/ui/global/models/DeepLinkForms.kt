/*
 * DeepLinkStatus variant carrying a partner, its accounts, and the link item and form template
 * ids.
 */
package com.belsaro.ui.global.models

import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.search.SearchItem

data class DeepLinkForms(
	val partner: SearchItem,
	val accounts: List<Account>,
	val linkItemId: String,
	val formTemplateId: String,
) : DeepLinkStatus()
