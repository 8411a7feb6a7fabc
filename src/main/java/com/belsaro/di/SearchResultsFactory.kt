/*
 * Builds EhItemUnsupportedViewModel from AppState and the connection event logger, both resolved
 * in the Koin scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.search.EhItemUnsupportedViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchResultsFactory : (Scope, ParametersHolder) -> Any {
  /**
   * AuthMethodSelectFactory resolves EhItemUnsupportedViewModel, so removing this definition breaks
   * LinkItemNavState construction.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    EhItemUnsupportedViewModel(
      scope.get<AppState>(),
      scope.get<ConnectionEventLogger>(),
    )

  companion object {
    // invoke keeps no fields, so this one instance can serve every resolution.
    val INSTANCE = SearchResultsFactory()
  }
}
