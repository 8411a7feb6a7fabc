/*
 * Resolves a ConnectionEventLogger for any Koin component: a component that carries its own scope
 * is served from that scope, and every other component from the global root scope.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class KoinComponentAnalyticsLazy(private val component: KoinComponent) : Function0<ConnectionEventLogger> {
    override fun invoke(): ConnectionEventLogger {
        val koinComponent = component
        return if (koinComponent is KoinScopeComponent) {
            koinComponent.scope.get(ConnectionEventLogger::class, null, null)
        } else {
            koinComponent.getKoin().scopeRegistry.rootScope.get(ConnectionEventLogger::class, null, null)
        }
    }
}
