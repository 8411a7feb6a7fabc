/*
 * Koin definition that builds a PayDistributionEditState from the scope's ConnectionEventLogger.
 * It is one of the five objects PayEditViewModelDef requests when assembling
 * PayDistributionEditViewModel.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayEditFactoryDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): PayDistributionEditState {
        return PayDistributionEditState(
            scope.get<ConnectionEventLogger>(),
        )
    }
}
