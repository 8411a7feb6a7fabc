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
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): LoginViewModel = LoginViewModel(
        linkRepository = s.get<LinkRepository>(),
        appState = s.get<AppState>(),
        progressState = s.get<ProgressInterruptionState>(),
        belsaroRepository = s.get<BelsaroRepository>(),
        eventLogger = s.get(ConnectionEventLogger::class, null, null),
        linkEventTracker = s.get(LinkEventTracker::class, null, null)
    )
}
