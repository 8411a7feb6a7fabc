/*
 * Creates a new LinkRepository from three dependencies resolved from the scope on every
 * invocation, ignoring any passed parameters.
 */
package com.belsaro.di

import com.belsaro.data.network.LinkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LinkRepositorySingleton: (Scope, ParametersHolder) -> LinkRepository = { scope, _ ->
    LinkRepository(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
