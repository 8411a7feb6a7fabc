/*
 * Sends the payroll provider search screen-view event with no properties.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.analytics.events.ScreenViewEvent
import com.belsaro.analytics.track
import kotlin.collections.emptyMap

internal class TrackScreenReference(
    private val receiver: PayrollProvidersSearchFragment,
) : () -> Unit {
    override fun invoke() {
        // Each call sends a new event, so calling it more than once records repeated screen views.
        receiver.analyticsLazy.value.analytics.track(
            event = ScreenViewEvent.PAYROLL_PROVIDER_SEARCH,
            properties = emptyMap(),
        )
    }
}
