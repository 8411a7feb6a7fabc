package com.belsaro.ui.utils

import android.content.ComponentCallbacks
import com.belsaro.common.sentry.SentryHook
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves [SentryHook] from the Koin scope of the given component.
 */
internal class SentryLoggerProvider(
    private val callbacks: ComponentCallbacks
) : () -> SentryHook {
    /**
     * Looked up on every invocation and not cached here. Koin throws if no definition exists.
     */
    override operator fun invoke(): SentryHook =
        callbacks.getKoinScope().get<SentryHook>()
}
