/*
 * Koin definition that builds a SelectionViewModel from the same four dependencies
 * NewPasswordViewModelDef uses: event logger, event tracker, progress interruption state and
 * AppState.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.authentication.useraction.selection.SelectionViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserActionSelectionViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SelectionViewModel {
        // The AppState and interruption state are fetched into locals first, so they resolve
        // before the logger and tracker.
        val appState = scope.get<AppState>()
        val progressInterruptionState = scope.get<ProgressInterruptionState>()
        // Positional order is logger, tracker, interruption state, app state, so the locals go
        // last even though they were fetched first.
        return SelectionViewModel(
            scope.get<ConnectionEventLogger>(),
            scope.get<LinkEventTracker>(),
            progressInterruptionState,
            appState,
        )
    }
}
