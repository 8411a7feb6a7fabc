/*
 * Koin definition that builds a DeleteAllSheetState from the LinkSession and the
 * ConnectionEventLogger. FormViewModelDef requests this same type from the scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.LinkSession
import com.belsaro.ui.features.forms.DeleteAllSheetState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FormFactoryDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DeleteAllSheetState {
        // Session first, logger second, matching the constructor's positional parameters.
        return DeleteAllSheetState(
            scope.get<LinkSession>(),
            scope.get<ConnectionEventLogger>(),
        )
    }
}
