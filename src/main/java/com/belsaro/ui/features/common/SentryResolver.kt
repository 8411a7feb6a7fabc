/*
 * Each call looks up SentryHook in the given component's Koin scope, with no qualifier or
 * parameters.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.SentryHook
import org.koin.android.ext.android.getKoinScope

class SentryResolver(private val callbacks: ComponentCallbacks) : () -> SentryHook {
    override fun invoke(): SentryHook =
        callbacks.getKoinScope().get<SentryHook>(SentryHook::class, null, null)
}
