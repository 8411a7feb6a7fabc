package com.belsaro.analytics.events

/*
 * Names under which the pay distribution screens name their analytics events.
 */

/** Screen views of the pay distribution edit screen. */
internal typealias DdsEvent = ScreenViewEvent

/** User actions of the pay distribution screens. */
internal typealias PayDistributionEvent = UserActionEvent

/** Screen views of the pay distribution bottom sheets. */
internal typealias SolytixEvent = ScreenViewEvent

/** Screen views of the entire-allocation screen. */
internal typealias ScreenEvent = ScreenViewEvent
