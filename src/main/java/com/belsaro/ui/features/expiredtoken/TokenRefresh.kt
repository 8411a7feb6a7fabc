package com.belsaro.ui.features.expiredtoken

import com.belsaro.ui.global.GlobalDependencies
import com.belsaro.ui.global.TokenUpdateCallback
import com.belsaro.ui.global.watchTimeout
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Asks the host for a new user token through onTokenExpired and returns once the token it hands
 * back is saved. Throws ErrorTypeUnsupported when no token arrives within the timeout (also when
 * the host set no onTokenExpired), and whatever saving the token throws.
 */
internal suspend fun GlobalDependencies.refreshToken() = coroutineScope {
    suspendCoroutine<Unit> { continuation ->
        val handled = Ref.BooleanRef()
        val timedOut = Ref.BooleanRef()
        val timeoutJob = launch { watchTimeout(handled, timedOut, continuation) }
        config.onTokenExpired?.invoke(
            TokenUpdateCallback(this, handled, timedOut, timeoutJob, this@refreshToken, continuation)
        )
    }
}
