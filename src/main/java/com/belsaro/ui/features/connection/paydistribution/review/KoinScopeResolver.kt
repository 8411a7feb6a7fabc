/*
 * Resolves AppState from the Koin scope of the given component each time it is invoked, so nothing
 * is cached between calls.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class KoinScopeResolver(private val callbacks: ComponentCallbacks) :
    Function0<AppState> {
    override fun invoke(): AppState = callbacks.getKoinScope().get()
}
