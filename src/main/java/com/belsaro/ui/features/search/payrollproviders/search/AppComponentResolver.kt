/*
 * Resolves a LinkSession from Koin on each call, reading the component's own scope if it is a
 * KoinScopeComponent and the root scope if not.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.LinkSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class AppComponentResolver(
    private val component: KoinComponent,
) : () -> LinkSession {
    override fun invoke(): LinkSession {
        // Nothing is cached, so each call does a fresh lookup.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(LinkSession::class)
    }
}
