/*
 * Creates an AuthMethodSelectState from the app state, two analytics loggers and the option-picker
 * UI state, all fetched from the Koin scope at call time.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.features.common.OptionPickerUiState
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.global.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthMethodSelectViewModelFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Arguments resolve left to right. Whether each lookup returns a shared or a fresh object
   * depends on how its type is registered.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = AuthMethodSelectState(
    scope.get<AppState>(),
    scope.get<ConnectionEventLogger>(),
    scope.get<LinkEventTracker>(),
    scope.get<OptionPickerUiState>(),
  )

  companion object {
    val INSTANCE = AuthMethodSelectViewModelFactory()
  }
}
