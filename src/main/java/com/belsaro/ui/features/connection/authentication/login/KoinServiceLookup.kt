/*
 * Each call resolves the CustomTabLauncher from the Koin scope of the given component callbacks
 * and returns it untyped.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks

import com.belsaro.ui.utils.CustomTabLauncher

import org.koin.android.ext.android.getKoinScope

internal class KoinServiceLookup(
    private val callbacks: ComponentCallbacks
) : () -> Any? {
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(CustomTabLauncher::class, null, null)
    }
}
