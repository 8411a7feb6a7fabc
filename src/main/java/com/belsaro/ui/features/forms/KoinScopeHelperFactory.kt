/*
 * Resolves a LinkEventTracker from the Koin scope of the given Android component on every call; no
 * instance is cached here.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.android.getKoinScope

internal class KoinScopeHelperFactory(private val callbacks: ComponentCallbacks) : () -> LinkEventTracker {

    override fun invoke(): LinkEventTracker =
        callbacks.getKoinScope().get()

}
