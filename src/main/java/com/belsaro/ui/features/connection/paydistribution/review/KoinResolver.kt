/*
 * Looks up the LinkSession in the Koin scope of the given component each time it is invoked, with
 * no qualifier or parameters.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

internal class KoinResolver(private val callbacks: ComponentCallbacks) :
    () -> com.belsaro.LinkSession {
    override fun invoke(): com.belsaro.LinkSession {
        return callbacks.getKoinScope()
            .get(com.belsaro.LinkSession::class, null, null)
    }
}
