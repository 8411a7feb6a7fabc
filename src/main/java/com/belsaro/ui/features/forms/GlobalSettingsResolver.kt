/*
 * Returns a lambda that fetches AppState from the callbacks' Koin scope each time it runs, not
 * when the lambda is created.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

private fun GlobalSettingsResolver(callbacks: ComponentCallbacks) = {
    callbacks.getKoinScope().get<AppState>()
}
