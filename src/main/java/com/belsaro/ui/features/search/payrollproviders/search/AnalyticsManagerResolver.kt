/*
 * Looks up the AnalyticsManager from Koin on every call, using the component's own scope when it
 * has one and the root scope otherwise.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.analytics.AnalyticsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class AnalyticsManagerResolver(
    private val component: KoinComponent,
) : () -> AnalyticsManager {
    override fun invoke(): AnalyticsManager {
        // Nothing is cached, and Koin's get throws when no definition matches.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(AnalyticsManager::class)
    }
}
