/*
 * Resolves a LinkSession from the Koin scope tied to the given ComponentCallbacks, with no
 * qualifier or parameters, each time invoke is called.
 */
package com.belsaro.ui.features.connection.success

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

internal class GlobalDependencyProvider(
  val callbacks: ComponentCallbacks
) : Lambda<LinkSession>(0), Function0<LinkSession> {
    override fun invoke(): LinkSession {
        return callbacks.getKoinScope().get(LinkSession::class, null, null)
    }
}
