package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.NavigationOptions

class PairNavigator(
    private val fragment: Fragment,
    private val navigator: LinkItemNavState
) : (Pair<*, *>) -> Unit {
    /**
     * Sends each pair to partner-item navigation from this fragment with default options.
     */
    override fun invoke(pair: Pair<*, *>) {
        LinkItemNavigator.navigateToPartnerItem(fragment, pair, navigator, NavigationOptions())
    }
}
