/*
 * Constructs a CustomBehaviorBottomSheetViewModel by pulling AppState and three analytics
 * collaborators from the Koin scope, in constructor order.
 */
package com.belsaro.di

import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorBottomSheetViewModel
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CustomBehaviorBottomSheetFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The params argument is not read. If any of the four definitions is missing, resolution throws
   * before the view model is built.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    CustomBehaviorBottomSheetViewModel(
      scope.get<AppState>(),
      scope.get<AnalyticsTracker>(),
      scope.get<ConnectionEventLogger>(),
      scope.get<LinkEventTracker>(),
    )

  companion object {
    val INSTANCE = CustomBehaviorBottomSheetFactory()
  }
}
