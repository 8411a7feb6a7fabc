package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves [AppState] from the Koin scope of the given component.
 */
internal class GlobalAppStateProvider(
    private val callbacks: ComponentCallbacks
) : () -> AppState {
    /**
     * Looked up on every invocation and not cached here. Koin throws if no definition exists.
     */
    override operator fun invoke(): AppState =
        callbacks.getKoinScope().get<AppState>()
}
