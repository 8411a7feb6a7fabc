/*
 * Resolves a LinkSession from the Koin scope of the given Android component each time it is
 * invoked; nothing is cached here.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class KoinRepositoryFactory(private val callbacks: ComponentCallbacks) : () -> LinkSession {

    override fun invoke(): LinkSession =
        callbacks.getKoinScope().get()

}
