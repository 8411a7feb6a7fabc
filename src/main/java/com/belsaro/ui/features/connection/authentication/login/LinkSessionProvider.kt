/*
 * Supplies the LinkSession by resolving it from the given component's Koin scope on every
 * invocation.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class LinkSessionProvider(
    private val callbacks: ComponentCallbacks
) : () -> LinkSession {
    override fun invoke(): LinkSession {
        return callbacks.getKoinScope().get()
    }
}
