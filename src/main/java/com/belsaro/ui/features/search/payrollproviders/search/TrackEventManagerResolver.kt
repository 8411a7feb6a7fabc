/*
 * Looks up the TrackEventManager from Koin on every call, using the component's own scope when it
 * has one and the root scope otherwise.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.analytics.TrackEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class TrackEventManagerResolver(
    private val component: KoinComponent,
) : () -> TrackEventManager {
    override fun invoke(): TrackEventManager {
        // Nothing is cached, and Koin's get throws when no definition matches.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(TrackEventManager::class)
    }
}
