/*
 * Carries the button title and a search item paired with its possibly null account.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.search.SearchItem
import com.belsaro.ui.global.models.UiString

data class AlternateLinkItemConfig(
    val buttonTitle: UiString,
    val linkItemAndAccount: Pair<SearchItem, Account?>,
)
