/*
 * Builds FormViewModel by resolving its five constructor arguments from the Koin scope, each typed
 * by its position; parameters are ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.forms.FormViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FormsViewModelFactory: (Scope, ParametersHolder) -> FormViewModel = { scope, _ ->
    FormViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
