package com.belsaro.common.sentry

/** Sends [message] to Sentry. */
internal fun SentryErrorReporter.reportMessageToSentry(message: String) = captureMessage(message)
