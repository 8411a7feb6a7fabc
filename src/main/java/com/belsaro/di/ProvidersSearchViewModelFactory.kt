package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.search.payrollproviders.search.PayrollProvidersSearchViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProvidersSearchViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Shares LinkItemNavState and BelsaroRepository with the popular-providers view model; each is
   * the same object only if registered as a single.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    PayrollProvidersSearchViewModel(
      scope.get<AppState>(),
      scope.get<LinkItemNavState>(),
      scope.get<BelsaroRepository>(),
      scope.get<LinkEventTracker>(),
    )

  companion object {
    val INSTANCE = ProvidersSearchViewModelFactory()
  }
}
