/*
 * Koin definition lambda that builds AboutBelsaroState from three dependencies resolved by type
 * from the given scope; the parameters holder is ignored.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle.AboutBelsaroState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AboutBelsaroSheetFactory: (Scope, ParametersHolder) -> AboutBelsaroState = { scope, _ ->
    AboutBelsaroState(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
