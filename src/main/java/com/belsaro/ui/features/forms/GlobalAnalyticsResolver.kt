/*
 * Resolves the ConnectionEventLogger immediately, unlike the lambda-returning helpers.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.ConnectionEventLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

private fun GlobalAnalyticsResolver(component: KoinComponent) =
    if (component is KoinScopeComponent) component.scope.get<ConnectionEventLogger>()
    else component.getKoin().scopeRegistry.rootScope.get<ConnectionEventLogger>()
