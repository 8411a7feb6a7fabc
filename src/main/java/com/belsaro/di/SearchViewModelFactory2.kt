package com.belsaro.di

import com.belsaro.ui.features.search.SearchViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The holder passed as arg is never read; only one scoped dependency is injected.
 */
internal val SearchViewModelFactory2: (Scope, ParametersHolder) -> SearchViewModel2 = { scope, arg ->
    SearchViewModel2(
        scope.get(),
    )
}
