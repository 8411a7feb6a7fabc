/*
 * Supplies a NavAction that NavActionFactory picks from the opposite of the session's isReady
 * flag, read anew on every call.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.LinkSession as LinkState
import com.belsaro.ui.utils.NavAction
import com.belsaro.ui.utils.NavActionFactory

internal class NegatedFlagProvider(private val state: LinkState) : () -> NavAction {
   override fun invoke(): NavAction {
      return NavActionFactory.actionFor(!state.isReady)
   }
}
