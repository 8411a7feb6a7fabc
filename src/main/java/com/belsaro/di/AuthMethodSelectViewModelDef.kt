/*
 * Koin definition that builds an AuthMethodSelectViewModel from two objects resolved from the
 * given scope: its screen state and the link-item navigation state.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthMethodSelectViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AuthMethodSelectViewModel {
        // Arguments are positional, so the screen state stays first and the navigation state
        // second. If either type has no definition, scope.get throws.
        return AuthMethodSelectViewModel(
            scope.get<AuthMethodSelectState>(),
            scope.get<LinkItemNavState>(),
        )
    }
}
