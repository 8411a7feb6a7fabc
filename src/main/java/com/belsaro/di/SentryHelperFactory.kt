/*
 * Wraps the Koin-registered Android context in a DeviceInfo.
 */
package com.belsaro.di

import com.belsaro.common.sentry.DeviceInfo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SentryHelperFactory : (Scope, ParametersHolder) -> Any {
  /**
   * scope.androidContext() fails unless a context was registered, as KoinSetupInitializer does.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = DeviceInfo(scope.androidContext())

  companion object {
    val INSTANCE = SentryHelperFactory()
  }
}
