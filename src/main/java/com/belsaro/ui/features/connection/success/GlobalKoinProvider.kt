/*
 * Resolves AppState from the Koin scope tied to the given ComponentCallbacks, with no qualifier or
 * parameters, each time invoke is called.
 */
package com.belsaro.ui.features.connection.success

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

internal class GlobalKoinProvider(
  val callbacks: ComponentCallbacks
) : Lambda<AppState>(0), Function0<AppState> {
    override fun invoke(): AppState {
        return callbacks.getKoinScope().get(AppState::class, null, null)
    }
}
