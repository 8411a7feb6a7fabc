package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.LinkSession
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.features.search.SearchViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a SearchViewModel from app state, the Belsaro and profile repositories, the event tracker
 * and the session, in that positional order.
 */
internal object SearchViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): SearchViewModel {
        return SearchViewModel(
            scope.get<AppState>(),
            scope.get<BelsaroRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<LinkEventTracker>(),
            scope.get<LinkSession>(),
        )
    }
}
