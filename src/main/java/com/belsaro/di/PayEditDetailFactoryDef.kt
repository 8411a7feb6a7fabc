/*
 * Koin definition that builds a DdsCardRemoveState with the ConnectionEventLogger as its sole
 * dependency. PayEditViewModelDef later resolves this type from the scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.connection.paydistribution.edit.DdsCardRemoveState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PayEditDetailFactoryDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): DdsCardRemoveState {
        return DdsCardRemoveState(
            scope.get<ConnectionEventLogger>(),
        )
    }
}
