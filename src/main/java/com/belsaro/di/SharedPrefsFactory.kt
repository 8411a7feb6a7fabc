/*
 * Creates the InstallIdStore from the Android context registered in Koin.
 */
package com.belsaro.di

import com.belsaro.data.internal.InstallIdStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedPrefsFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The null second argument and the fixed key are passed through unchanged. Every call builds a
   * new store.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    InstallIdStore(scope.androidContext(), null, "BELSARO_ID")

  companion object {
    val INSTANCE = SharedPrefsFactory()
  }
}
