/*
 * Looks up AppState in the owner's Koin scope on every call, not once at construction.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class KoinResolver(private val owner: ComponentCallbacks) : () -> AppState {
    override operator fun invoke() = owner.getKoinScope().get<AppState>()
}
