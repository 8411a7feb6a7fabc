/*
 * Builds LoginViewModel for Koin by resolving its six constructor dependencies from the calling
 * scope and ignoring any passed parameters; construction fails if any lookup finds no definition.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.connection.authentication.login.LoginViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * BelsaroRepository comes from a single definition, so every LoginViewModel shares one instance;
 * the other five dependencies must also be registered.
 */
internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
    /**
     * The reified get<T>() calls and the KClass calls with null qualifier and null parameters
     * resolve the same way, by type under the default qualifier.
     */
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): LoginViewModel = LoginViewModel(
        s.get<LinkRepository>(),
        s.get<AppState>(),
        s.get<ProgressInterruptionState>(),
        s.get<BelsaroRepository>(),
        s.get(ConnectionEventLogger::class, null, null),
        s.get(LinkEventTracker::class, null, null)
    )
}
