/*
 * Looks up the LinkSession from the Koin scope of the given component callbacks each time it is
 * invoked, with no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.content.ComponentCallbacks

import com.belsaro.LinkSession

import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope

internal class AppConfigProvider(private val callbacks: ComponentCallbacks) : () -> LinkSession {
    override fun invoke(): LinkSession {
        val scope: Scope = callbacks.getKoinScope()
        return scope.get(LinkSession::class, null, null)
    }
}
