/*
 * Supplies the pay-distribution review AllocationViewModel with the app state from the Koin scope.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.paydistribution.review.AllocationViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReviewViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * AppState is the only dependency, and params are ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = AllocationViewModel(
    scope.get<AppState>(),
  )

  companion object {
    val INSTANCE = ReviewViewModelFactory()
  }
}
