package com.belsaro.analytics

import com.belsaro.BelsaroConfig
import com.belsaro.analytics.events.ScreenEvents
import com.belsaro.analytics.events.TrackEvents

/**
 * Every argument except the event defaults to null, so callers may pass only the event. Only track
 * takes a config, which its documentation ties to telling sandbox from live.
 */
internal interface Analytics {
    /**
     * This method lets you identify a user by their unique ID.
     * @param [userId] Unique ID is the unique user identifier that ties each action to user
     * specific behavior during the flow in your own database.
     */
    fun identify(
        userId: String? = null
    )

    /**
     * The screen call lets you record whether or not a user viewed a screen in the mobile app and
     * lets you add custom properties to the call to describe what the user saw.
     * @see [ScreenEvents]
     * @param [events] Custom value used to kick off action in segment.com.
     * @see [properties] Optional object that holds other data relevant to the screen.
     */
    fun screen(
        events: ScreenEvents,
        properties: Map<String, Any>? = null,
    )

    /**
     * The track event allows you to record the actions your users perform.
     * @see [TrackEvents]
     * @param [events] Custom value used to kick off action in segment.com.
     * @see [properties] Optional object that holds other data relevant to the screen.
     * @see [config] Configuration to check if using sandbox or live environment.
     */
    fun track(
        events: TrackEvents,
        properties: Map<String, Any>? = null,
        config: BelsaroConfig? = null
    )
}
