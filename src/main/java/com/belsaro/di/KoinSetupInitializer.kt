/*
 * Configures a KoinApplication with the SDK's Android context and turns Koin logging off.
 * KoinProvider passes INSTANCE as its appDeclaration.
 */
package com.belsaro.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

internal class KoinSetupInitializer : (KoinApplication) -> Unit {
  override fun invoke(app: KoinApplication) {
    // Registers the Context that scope.androidContext() returns in SentryHelperFactory and
    // SharedPrefsFactory.
    app.androidContext(AppModules.appContext)
    app.androidLogger(Level.NONE)
  }

  companion object {
    val INSTANCE = KoinSetupInitializer()
  }
}
