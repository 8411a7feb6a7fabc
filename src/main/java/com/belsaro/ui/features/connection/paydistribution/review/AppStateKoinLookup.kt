/*
 * Fetches AppState from the owner's Koin scope each time it is invoked; nothing is cached here.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.ui.global.AppState
import org.koin.android.ext.android.getKoinScope

internal class AppStateKoinLookup(
    private val owner: ComponentCallbacks,
) : () -> AppState {
    override fun invoke(): AppState = owner.getKoinScope().get()
}
