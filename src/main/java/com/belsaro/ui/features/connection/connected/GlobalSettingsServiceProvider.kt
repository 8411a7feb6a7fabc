/*
 * Resolves AppState from the Koin scope of the given ComponentCallbacks once per invocation,
 * rather than when the provider is constructed.
 */
package com.belsaro.ui.features.connection.connected

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class GlobalSettingsServiceProvider(
  private val callbacks: ComponentCallbacks,
) : () -> AppState {

  override fun invoke() = callbacks.getKoinScope().get<AppState>()
}
