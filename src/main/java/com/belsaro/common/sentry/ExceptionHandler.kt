package com.belsaro.common.sentry

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface ExceptionHandler {
    fun captureMessage(message: String)

    /**
     * exception has no default and must always be passed, even as null.
     */
    fun captureException(message: String? = "", exception: Throwable?)
}
