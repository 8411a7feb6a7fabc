/*
 * Koin definition for the GlobalViewModel, which takes seven dependencies from the scope: the
 * link, profile and auth repositories, the AppState, two analytics trackers and the LinkSession.
 */
package com.belsaro.di

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.LinkSession
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.repositories.AuthRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.GlobalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GlobalViewModelDef : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): GlobalViewModel {
        // The seven get calls run top to bottom. scope.get throws if any type has no definition,
        // so a single missing registration stops construction.
        return GlobalViewModel(
            scope.get<LinkRepository>(),
            scope.get<AppState>(),
            scope.get<ProfileRepository>(),
            scope.get<AuthRepository>(),
            scope.get<LinkEventTracker>(),
            scope.get<AnalyticsTracker>(),
            scope.get<LinkSession>(),
        )
    }
}
