/*
 * Koin definition that builds an IntroViewModel around the AppState resolved from the given scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.intro.IntroViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntroViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): IntroViewModel {
        return IntroViewModel(
            scope.get<AppState>(),
        )
    }
}
