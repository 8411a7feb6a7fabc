/*
 * Builds a LinkItemNavState for Koin by resolving seven view models and states from the calling
 * scope and passing them positionally in constructor order. The factory keeps no fields, so the
 * single INSTANCE in the companion can serve every resolution.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.AlternateLinkItemViewModel
import com.belsaro.ui.features.common.LinkItemNavState
import com.belsaro.ui.features.common.LinkItemUnsupportedViewModel
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.search.DdsIssueViewModel
import com.belsaro.ui.features.search.EhItemUnsupportedViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorBottomSheetViewModel
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthMethodSelectFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Each scope.get throws if its type has no definition reachable from this scope, so one missing
   * definition stops construction. The params argument is never read.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    LinkItemNavState(
      scope.get<LinkItemUnsupportedViewModel>(),
      scope.get<AlternateLinkItemViewModel>(),
      scope.get<CustomBehaviorBottomSheetViewModel>(),
      scope.get<CustomBehaviorInfoViewModel>(),
      scope.get<DdsIssueViewModel>(),
      scope.get<EhItemUnsupportedViewModel>(),
      scope.get<AuthMethodSelectState>(),
    )

  companion object {
    val INSTANCE = AuthMethodSelectFactory()
  }
}
