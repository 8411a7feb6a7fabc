package com.belsaro.di

import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BelsaroRepository from the scope's LinkRepository and AppState; RepositoryModule registers
 * it as single, so it is built once.
 */
internal object SessionRepositoryDefinition : Function2<Scope, ParametersHolder, BelsaroRepository> {
    override fun invoke(
        s: Scope,
        p: ParametersHolder
    ): BelsaroRepository = BelsaroRepository(
        s.get<LinkRepository>(),
        s.get<AppState>()
    )
}
