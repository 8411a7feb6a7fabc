/*
 * Function object that looks up AppState in the given component's Koin scope on each call; Koin's
 * get throws if none is defined.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class GlobalServiceLazyProvider(private val that: ComponentCallbacks) : () -> AppState {
    override fun invoke(): AppState = that.getKoinScope().get<AppState>()
}
