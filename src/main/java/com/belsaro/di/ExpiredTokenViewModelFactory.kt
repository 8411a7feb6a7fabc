/*
 * Builds a TokenExpireViewModel by wrapping the repository and the session in a GlobalDependencies
 * bundle. It also passes the repository directly, together with two analytics trackers.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.LinkRepository
import com.belsaro.ui.features.expiredtoken.TokenExpireViewModel
import com.belsaro.ui.global.GlobalDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ExpiredTokenViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * LinkRepository is requested twice. Both calls yield the same object only if it is registered
   * as a single.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    TokenExpireViewModel(
      GlobalDependencies(
        scope.get<LinkRepository>(),
        scope.get<LinkSession>(),
      ),
      scope.get<LinkRepository>(),
      scope.get<AnalyticsTracker>(),
      scope.get<LinkEventTracker>(),
    )

  companion object {
    val INSTANCE = ExpiredTokenViewModelFactory()
  }
}
