/*
 * Suspending action that resolves the flow for an entry's id and key through the interactor, then
 * hands the result to the navigator to open.
 */
package com.belsaro.ui.features.intro

import com.belsaro.data.network.responses.settings.flows.FlowEntry
import kotlinx.coroutines.CoroutineScope

internal class StartFlowAction(
    private val fragment: IntroFragment,
    private val entry: FlowEntry
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.introInteractor.resolveFlow(entry.id, entry.key)
        fragment.introNavigator.openFlow(flow)
    }
}
