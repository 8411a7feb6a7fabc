/*
 * Navigates from the fragment to a partner item when given a search item and account pair.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.NavigationOptions
import com.belsaro.data.network.responses.Account
import com.belsaro.ui.features.search.SearchItem

internal class PairNavigator(
    private val fragment: Fragment,
    private val navigator: LinkItemNavState
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        // The cast is unchecked, so the element types of the pair are not verified at this point.
        @Suppress("UNCHECKED_CAST")
        LinkItemNavigator.navigateToPartnerItem(fragment, pair as Pair<SearchItem, Account>, navigator, NavigationOptions())
    }
}
