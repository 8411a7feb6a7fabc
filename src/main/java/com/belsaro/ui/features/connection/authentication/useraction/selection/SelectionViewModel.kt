/*
 * Holds the state for a selection step. On construction it reads the current account from
 * AppState, takes its first SELECTION user action and casts that action's data, throwing if either
 * is missing. The chosen value lives in one MutableStateFlow, and selectionFlow re-emits it as
 * whether anything is chosen.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import androidx.lifecycle.ViewModel
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.data.network.responses.UserAction
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SelectionViewModel internal constructor(
    internal val screenEventManager: ConnectionEventLogger,
    internal val trackEventManager: LinkEventTracker,
    internal val progressInterruptionBottomSheetState: ProgressInterruptionState,
    appState: AppState
) : ViewModel() {

    /**
     * Read once at construction, so later account changes are not seen here.
     */
    val appStateValue = appState.account.value

    val selectionAction: UserAction =
        appStateValue?.userActions?.firstOrNull {
            it.type == UserActionType.SELECTION
        } ?: throw IllegalStateException("Selection user action must be set")

    /**
     * Data of any other type throws ClassCastException here.
     */
    val selectionData: SelectionUserActionData = selectionAction.data as SelectionUserActionData

    internal val mutableSelection = MutableStateFlow<String?>(null)
    /**
     * Same object as mutableSelection, so writes through either one reach selectionFlow.
     */
    val selection: MutableStateFlow<String?> = mutableSelection

    val selectionFlow = object : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each collector starts its own collection, and the initial null emits false first.
            mutableSelection.collect(NonNullCheckFlowCollector(collector))
        }
    }
}
