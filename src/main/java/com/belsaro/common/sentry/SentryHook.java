package com.belsaro.common.sentry;

/**
 * A marker type with no members, so implementers provide nothing.
 */
public interface SentryHook {
}
