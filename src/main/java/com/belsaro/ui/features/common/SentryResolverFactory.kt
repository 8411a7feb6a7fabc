/*
 * Performs the same lookup as SentryResolver: every invocation fetches SentryHook from the
 * component's Koin scope without qualifier or parameters.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.SentryHook
import org.koin.android.ext.android.getKoinScope

class SentryResolverFactory(private val callbacks: ComponentCallbacks) : () -> SentryHook {
    override fun invoke(): SentryHook =
        callbacks.getKoinScope().get<SentryHook>(SentryHook::class, null, null)
}
