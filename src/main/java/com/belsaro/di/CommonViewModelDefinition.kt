/*
 * Koin definition that builds AlternateLinkItemViewModel from the requesting scope's AppState and
 * ConnectionEventLogger and ignores parameters; a missing binding throws when the view model is
 * requested.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonViewModelDefinition : Function2<Scope, ParametersHolder, AlternateLinkItemViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlternateLinkItemViewModel =
        AlternateLinkItemViewModel(
            scope.get<AppState>(),
            scope.get<ConnectionEventLogger>(),
        )
}
