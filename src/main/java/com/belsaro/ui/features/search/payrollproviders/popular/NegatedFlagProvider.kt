package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.LinkState
import com.belsaro.ui.utils.NavAction

/**
 * The flag is inverted: a ready state maps to actionFor(false).
 */
internal class NegatedFlagProvider(private val state: LinkState) : () -> NavAction {
   override fun invoke(): NavAction {
      // The state is read on every call, not when constructed.
      return NavAction.actionFor(!state.isReady)
   }
}
