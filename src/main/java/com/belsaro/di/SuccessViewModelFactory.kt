/*
 * Creates a PayDistributionSuccessViewModel, which takes no constructor dependencies.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.success.PayDistributionSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SuccessViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Neither scope nor params is read. Each call returns a new object unless the registration
   * caches it.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = PayDistributionSuccessViewModel()

  companion object {
    val INSTANCE = SuccessViewModelFactory()
  }
}
