package com.belsaro.ui.global

import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Asks the host for a new user token (onTokenExpired) and saves it (TokenUpdateCallback). Fails
 * with ErrorTypeUnsupported when no token arrives within 3 s (watchTimeout), also when the host
 * set no onTokenExpired.
 */
internal suspend fun GlobalDependencies.refreshToken() = coroutineScope {
    suspendCoroutine<Unit> { continuation ->
        val handled = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        val timeout = launch { watchTimeout(handled, timedOut, continuation) }
        config.onTokenExpired?.invoke(
            TokenUpdateCallback(this, handled, timedOut, timeout, this@refreshToken, continuation)
        )
    }
}

/**
 * Another name of [refreshToken].
 */
internal suspend fun GlobalDependencies.refresh() = refreshToken()
