/*
 * Waits one second on the calling coroutine, then asks the context's view model to load the
 * current user for this account.
 */
package com.belsaro.ui.features.common

import com.belsaro.data.network.responses.Account
import kotlinx.coroutines.delay

internal class DelayedCurrentUserLoader(
    private val context: DelayedUserContext,
    private val account: Account,
) {
    suspend operator fun invoke() {
        delay(1000L)
        context.viewModel.loadCurrentUser(account.accountId)
    }
}
