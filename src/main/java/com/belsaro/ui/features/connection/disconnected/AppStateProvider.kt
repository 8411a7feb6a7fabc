/*
 * Gives back the AppState that Koin holds in the owner's scope, looked up again on each call.
 */
package com.belsaro.ui.features.connection.disconnected

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class AppStateProvider(val owner: ComponentCallbacks) :
    Function0<AppState> {

    override fun invoke(): AppState = owner.getKoinScope().get<AppState>()

}
