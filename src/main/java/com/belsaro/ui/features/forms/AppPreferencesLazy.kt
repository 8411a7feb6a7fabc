/*
 * Resolves a LinkSession from the given component's Koin scope on every invocation, without
 * caching the result.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class AppPreferencesLazy(
    private val componentCallbacks: ComponentCallbacks,
) : () -> LinkSession {

    override fun invoke(): LinkSession {
        return componentCallbacks.getKoinScope().get()
    }
}
