/*
 * Zero-argument function that looks up the LinkSession in the Koin scope of the wrapped
 * ComponentCallbacks on each call, with no qualifier or parameters.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.LinkSession
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope

internal class NetworkKoinLambda(private val componentCallbacks: ComponentCallbacks) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return componentCallbacks.getKoinScope().get(LinkSession::class, null, null)
    }
}
