/*
 * Builds RevokeAccessState by resolving its three constructor dependencies from the Koin scope;
 * the parameters holder goes unused.
 */
package com.belsaro.di

import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val RevokeAccessSheetFactory: (Scope, ParametersHolder) -> RevokeAccessState = { scope, _ ->
    RevokeAccessState(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
