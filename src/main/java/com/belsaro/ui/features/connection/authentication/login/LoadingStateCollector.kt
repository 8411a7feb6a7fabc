package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards loading updates to the compose state only while the fragment state is pending
 */
internal class LoadingStateCollector(
    private val fragment: LinkItemLoginFragment,
    private val loadingState: MutableState<Boolean?>
) : FlowCollector<Boolean> {
    override suspend fun emit(loading: Boolean) {
        // Updates arriving while nothing is pending are dropped, so the state keeps its previous
        // value.
        if (fragment.pendingState.enabled) {
            loadingState.value = loading
        }
    }
}
