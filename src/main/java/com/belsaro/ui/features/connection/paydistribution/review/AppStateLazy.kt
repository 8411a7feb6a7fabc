/*
 * Fetches AppState from the wrapped component's Koin scope on every invoke, so the lookup runs
 * only when a caller asks for it.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class AppStateLazy(
    private val componentCallbacks: ComponentCallbacks
) : Function0<AppState> {
    override fun invoke(): AppState {
        return componentCallbacks.getKoinScope().get(AppState::class)
    }
}
