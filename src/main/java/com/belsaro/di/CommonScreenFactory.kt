/*
 * Builds LinkItemUnsupportedViewModel by resolving its two constructor dependencies from the Koin
 * scope, ignoring any passed parameters.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.LinkItemUnsupportedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CommonScreenFactory: (Scope, ParametersHolder) -> LinkItemUnsupportedViewModel = { scope, _ ->
    LinkItemUnsupportedViewModel(
        scope.get(),
        scope.get(),
    )
}
