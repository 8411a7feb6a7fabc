/*
 * Reacts to the pending-accounts flag. When it is true, it pauses the fragment's view model and
 * launches a search-items fetch coroutine in that view model's scope. When it is false, it does
 * nothing.
 */
package com.belsaro.ui.features.search

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class PendingAccountsObserver(
    private val fragment: SearchFragment
) : (Boolean) -> Unit {
    override fun invoke(areAnyPendingAccounts: Boolean) {
        if (areAnyPendingAccounts) {
            with(fragment.viewModel) {
                isPaused = true
                viewModelScope.launch(block = SearchItemsFetchCoroutine(this))
            }
        }
    }

}
