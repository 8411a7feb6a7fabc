/*
 * Creates a SentryErrorReporter from device info, client info and the install-ID store resolved in
 * the Koin scope.
 */
package com.belsaro.di

import com.belsaro.common.sentry.DeviceInfo
import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.data.internal.InstallIdStore
import com.belsaro.data.network.ClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SentryClientFactory : (Scope, ParametersHolder) -> Any {
  /**
   * DeviceInfo and InstallIdStore are the types built by SentryHelperFactory and
   * SharedPrefsFactory.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    SentryErrorReporter(
      scope.get<DeviceInfo>(),
      scope.get<ClientInfo>(),
      scope.get<InstallIdStore>(),
    )

  companion object {
    val INSTANCE = SentryClientFactory()
  }
}
