/*
 * Looks up AppState from the given component's Koin scope on every call rather than caching it.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class ScopeGlobalGetter(private val callbacks: ComponentCallbacks) : () -> AppState {
    override fun invoke(): AppState {
        return callbacks.getKoinScope().get()
    }
}
