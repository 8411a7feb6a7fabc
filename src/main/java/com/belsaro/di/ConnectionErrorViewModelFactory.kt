/*
 * Builds LinkItemErrorViewModel from six dependencies resolved from the scope, with the fifth
 * looked up as SentryHook and narrowed to SentryErrorReporter.
 */
package com.belsaro.di

import com.belsaro.common.sentry.SentryErrorReporter
import com.belsaro.common.sentry.SentryHook
import com.belsaro.ui.features.connection.error.LinkItemErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cast throws ClassCastException unless the object bound to SentryHook is also a
 * SentryErrorReporter.
 */
internal val ConnectionErrorViewModelFactory: (Scope, ParametersHolder) -> LinkItemErrorViewModel = { scope, _ ->
    LinkItemErrorViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get<SentryHook>() as SentryErrorReporter,
        scope.get(),
    )
}
