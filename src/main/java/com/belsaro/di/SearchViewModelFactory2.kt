/*
 * Builds LinkItemViewModel from one dependency resolved from the scope; the arg parameters holder
 * is accepted but never read.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.LinkItemViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SearchViewModelFactory2: (Scope, ParametersHolder) -> LinkItemViewModel = { scope, arg ->
    LinkItemViewModel(
        scope.get(),
    )
}
