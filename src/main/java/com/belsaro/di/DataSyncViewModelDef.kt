/*
 * Koin definition that constructs a FormsViewModel from four objects resolved from the given
 * scope: the link repository, the profile and session repositories, and the LinkSession.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.SessionRepository
import com.belsaro.ui.features.forms.FormsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataSyncViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): FormsViewModel {
        // The get calls run in argument order, and that order must match the FormsViewModel
        // constructor's parameters.
        return FormsViewModel(
            scope.get<LinkRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<SessionRepository>(),
            scope.get<LinkSession>(),
        )
    }
}
