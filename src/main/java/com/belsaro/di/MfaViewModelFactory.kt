/*
 * Builds MfaViewModel by resolving seven constructor dependencies from the scope, each typed by
 * its constructor position; scope.get() throws when a type has no definition.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.useraction.mfa.MfaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MfaViewModelFactory: (Scope, ParametersHolder) -> MfaViewModel = { scope, _ ->
    MfaViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
