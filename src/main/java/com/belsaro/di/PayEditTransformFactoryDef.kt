/*
 * Koin definition that builds a DdsCardRestoreSheetState from the scope's ConnectionEventLogger.
 * This supplies the restore-sheet state that PayEditViewModelDef requests alongside the other edit
 * states.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRestoreSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayEditTransformFactoryDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DdsCardRestoreSheetState {
        return DdsCardRestoreSheetState(
            scope.get<ConnectionEventLogger>(),
        )
    }
}
