/*
 * Builds LoginHelpState from three dependencies resolved by type from the Koin scope; the
 * parameters holder is not used.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.bottomsheets.loginhelp.LoginHelpState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val LoginHelpSheetFactory: (Scope, ParametersHolder) -> LoginHelpState = { scope, _ ->
    LoginHelpState(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
