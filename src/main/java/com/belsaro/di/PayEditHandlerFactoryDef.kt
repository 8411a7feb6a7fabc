/*
 * Koin definition that builds a DdsAllocationTypeState. Unlike the other edit-state definitions
 * here, which take only the logger, it also needs the AppState and a LinkEventTracker.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.connection.paydistribution.edit.DdsAllocationTypeState
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayEditHandlerFactoryDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DdsAllocationTypeState {
        // Order is app state, logger, tracker, matching the constructor.
        return DdsAllocationTypeState(
            scope.get<AppState>(),
            scope.get<ConnectionEventLogger>(),
            scope.get<LinkEventTracker>(),
        )
    }
}
