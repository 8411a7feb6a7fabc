package com.belsaro.common.sentry;

/**
 * The type under which the error reporter is injected; its members are those of ExceptionHandler.
 */
public interface SentryHook extends ExceptionHandler {
}
