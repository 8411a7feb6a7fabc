/*
 * Supplies ErrorFragmentViewModel with the link repository and the app state, both resolved from
 * the Koin scope each time the definition runs.
 */
package com.belsaro.di

import com.belsaro.data.network.LinkRepository
import com.belsaro.ui.features.common.error.ErrorFragmentViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ErrorViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The repository is resolved first, matching the constructor's parameter order.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    ErrorFragmentViewModel(
      scope.get<LinkRepository>(),
      scope.get<AppState>(),
    )

  companion object {
    val INSTANCE = ErrorViewModelFactory()
  }
}
