/*
 * Creates CustomBehaviorInfoViewModel with AppState, a CustomTabLauncher and two analytics
 * loggers, each looked up in the Koin scope.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoViewModel
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.CustomTabLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SearchCustomBehaviorFactory : (Scope, ParametersHolder) -> Any {
  /**
   * AuthMethodSelectFactory also requests CustomBehaviorInfoViewModel. Every LinkItemNavState it
   * builds therefore needs these four lookups to succeed when this definition serves that type.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    CustomBehaviorInfoViewModel(
      scope.get<AppState>(),
      scope.get<CustomTabLauncher>(),
      scope.get<ConnectionEventLogger>(),
      scope.get<LinkEventTracker>(),
    )

  companion object {
    val INSTANCE = SearchCustomBehaviorFactory()
  }
}
