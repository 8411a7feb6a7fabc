package com.belsaro.di

import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConnectionsLoaderFactory : (Scope, ParametersHolder) -> Any {
  /**
   * Needs both ProfileRepository and BelsaroRepository definitions; resolution follows argument
   * order, so AppState is requested first.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    ConnectionsLoader(
      scope.get<AppState>(),
      scope.get<ProfileRepository>(),
      scope.get<BelsaroRepository>(),
    )

  companion object {
    val INSTANCE = ConnectionsLoaderFactory()
  }
}
