/*
 * Koin definition that creates a PayDistributionViewModel whose only dependency is the AppState
 * resolved from the scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.PayDistributionViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayDistributionViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PayDistributionViewModel {
        return PayDistributionViewModel(
            scope.get<AppState>(),
        )
    }
}
