package com.belsaro.ui.features.search

import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavActionFactory

/**
 * Provides the [NavAction] for the negated flag of [SearchGroupingController.config].
 */
internal class SearchFlagProvider(val owner: SearchGroupingController) : Function0<NavAction> {
    override fun invoke(): NavAction {
        // isGigDisabled true gives actionFor(false), and false gives actionFor(true).
        val isGigFlagOn = !owner.config.isGigDisabled
        return NavActionFactory.actionFor(isGigFlagOn)
    }
}
