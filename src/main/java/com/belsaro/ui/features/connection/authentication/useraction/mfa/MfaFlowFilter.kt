/*
 * Sends true for each string that is non-empty, or for any string when the view model state has no
 * hint, and false otherwise.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import kotlinx.coroutines.flow.FlowCollector

internal class MfaFlowFilter(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: MfaViewModel
) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        collector.emit(value.isNotEmpty() || !viewModel.state.hasHint)
    }
}
