package com.belsaro.ui.features.connection.connecting

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

// Resolves the AppState from the Koin scope of the given component.
internal class AppStateProvider(private val callbacks: ComponentCallbacks) : Function0<AppState> {
    /**
     * Each call resolves from the component's current Koin scope, not one captured at
     * construction.
     */
    override fun invoke(): AppState = callbacks.getKoinScope().get<AppState>()
}
