/*
 * Supplies a link event tracker by looking it up through Koin each time it is invoked.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.LinkEventTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class AnalyticsResolverLambda(val component: KoinComponent) : () -> LinkEventTracker {
  override fun invoke(): LinkEventTracker {
      // Scoped components resolve from their own scope and others fall back to the root scope,
      // both with no qualifier or parameters.
      return if (component is KoinScopeComponent) component.scope.get(LinkEventTracker::class, null, null) else component.getKoin().scopeRegistry.rootScope.get(LinkEventTracker::class, null, null)
  }
}
