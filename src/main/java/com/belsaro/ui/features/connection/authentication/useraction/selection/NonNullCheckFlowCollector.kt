package com.belsaro.ui.features.connection.authentication.useraction.selection

import kotlinx.coroutines.flow.FlowCollector

// Emits whether a selection has been made.
class NonNullCheckFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String?> {

    /**
     * Null, including the initial value, maps to false; any id maps to true.
     */
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
