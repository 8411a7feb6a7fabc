/*
 * Supplies the AppState from the Koin scope tied to the given ComponentCallbacks, looking it up on
 * every call.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class ConfigProviderLambda(private val callbacks: ComponentCallbacks) :
  Function0<AppState> {
  override fun invoke(): AppState = callbacks.getKoinScope().get(AppState::class, null, null)
}
