/*
 * Returns a LinkSession from the Koin scope of the given component callbacks each time it is
 * invoked, with no qualifier or parameters.
 */
package com.belsaro.ui.features.intro

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

private class ConfigResolverAlt(
    private val callbacks: ComponentCallbacks,
) : () -> LinkSession {
    override fun invoke(): LinkSession = callbacks.getKoinScope().get(
        clazz = LinkSession::class,
        qualifier = null,
        parameters = null
    )
}
