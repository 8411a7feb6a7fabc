/*
 * Builds PopularPayrollProvidersViewModel from six scope lookups, including a SavedStateHandle,
 * the session, the LinkItemNavState and the repository.
 */
package com.belsaro.di

import androidx.lifecycle.SavedStateHandle
import com.belsaro.LinkSession
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.search.payrollproviders.popular.PopularPayrollProvidersViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PopularProvidersViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Lookups run in constructor order. A failure in any of them, such as a missing SavedStateHandle
   * definition, stops construction.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = PopularPayrollProvidersViewModel(
    scope.get<SavedStateHandle>(),
    scope.get<LinkSession>(),
    scope.get<AppState>(),
    scope.get<LinkItemNavState>(),
    scope.get<BelsaroRepository>(),
    scope.get<LinkEventTracker>(),
  )

  companion object {
    val INSTANCE = PopularProvidersViewModelFactory()
  }
}
