/*
 * Reacts to the token-refresh outcome: a throwable goes to the shared error handling with network
 * errors disallowed, while null, meaning success, opens the intro screen flagged as root.
 */
package com.belsaro.ui.features.expiredtoken

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.utils.Event

internal class ExpireErrorHandler(
    private val fragment: TokenExpireFragment,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            fragment.navViewModel.handleErrorEvent(Event(e), allowNetworkError = false)
        } else {
            fragment.findNavController().navigate(R.id.introFragment, bundleOf("IS_ROOT" to true))
        }
    }
}
