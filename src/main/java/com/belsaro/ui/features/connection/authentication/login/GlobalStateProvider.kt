/*
 * On each call, fetches the AppState from the Koin scope of the given component, so the lookup
 * waits until it is needed.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class GlobalStateProvider(private val callbacks: ComponentCallbacks) : () -> AppState {
    override operator fun invoke(): AppState {
        return callbacks.getKoinScope().get()
    }
}
