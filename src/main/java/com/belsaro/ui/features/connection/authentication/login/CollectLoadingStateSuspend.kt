/*
 * Mirrors the fragment's loading flow into a Compose MutableState, but only while the fragment
 * reports a pending state.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class CollectLoadingStateSuspend(
    val fragment: LinkItemLoginFragment,
    val state: MutableState<Boolean>
) {
    suspend fun invoke() {
        // This suspends for as long as the flow keeps emitting, so the caller's coroutine owns its
        // lifetime.
        fragment.uiState.loadingState.collect<Boolean>(object :
            FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The pending check runs at each emission, so a value that arrives while nothing
                // is pending is dropped and the state keeps its last value.
                if (fragment.pendingState.isPending) {
                    this@CollectLoadingStateSuspend.state.value = value
                }
            }
        })
    }
}
