/*
 * Collects the fragment's session state flow, passing each emission to a LoadingStateCollector
 * that shares the given mutable state.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming", "MagicNumber")
internal class LinkItemLoginStateCollector(
    private val fragment: LinkItemLoginFragment,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends here until the flow completes or the calling coroutine is cancelled.
        fragment.getUiState().sessionState.collect(LoadingStateCollector(fragment, state))
    }
}
