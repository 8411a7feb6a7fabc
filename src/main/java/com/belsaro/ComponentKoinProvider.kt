/*
 * Looks up the LinkSession from the given component's Koin scope afresh on every invocation.
 */
package com.belsaro

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

internal class ComponentKoinProvider(private val componentCallbacks: ComponentCallbacks) : () -> LinkSession {
    override fun invoke() = componentCallbacks.getKoinScope().get<LinkSession>()
}
