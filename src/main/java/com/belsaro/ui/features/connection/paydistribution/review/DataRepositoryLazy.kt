/*
 * Resolves LinkSession from the given component's Koin scope whenever it is invoked. The result is
 * not stored, so repeated calls repeat the lookup.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class DataRepositoryLazy(
    private val componentCallbacks: ComponentCallbacks
) : Function0<LinkSession> {
    override fun invoke(): LinkSession {
        return componentCallbacks.getKoinScope().get(LinkSession::class)
    }
}
