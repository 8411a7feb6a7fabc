/*
 * Produces DdsIssueViewModel from AppState and ConnectionEventLogger, both fetched from the Koin
 * scope on each call.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.features.search.DdsIssueViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * AuthMethodSelectFactory requests DdsIssueViewModel, so LinkItemNavState construction depends
   * on this lookup as well.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    DdsIssueViewModel(
      scope.get<AppState>(),
      scope.get<ConnectionEventLogger>(),
    )

  companion object {
    val INSTANCE = SearchViewModelFactory()
  }
}
