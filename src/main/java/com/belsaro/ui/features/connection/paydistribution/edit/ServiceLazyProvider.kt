/*
 * Resolves the LinkSession from the given component's Koin scope each time this function object is
 * invoked.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import org.koin.android.ext.android.getKoinScope

internal class ServiceLazyProvider(private val that: ComponentCallbacks) : () -> LinkSession {
    override fun invoke(): LinkSession = that.getKoinScope().get<LinkSession>()
}
