/*
 * Builds UserProfileViewModel by resolving four constructor dependencies by type from the Koin
 * scope, ignoring passed parameters.
 */
package com.belsaro.di

import com.belsaro.ui.features.userprofile.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserProfileViewModelFactory: (Scope, ParametersHolder) -> UserProfileViewModel = { scope, _ ->
    UserProfileViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
