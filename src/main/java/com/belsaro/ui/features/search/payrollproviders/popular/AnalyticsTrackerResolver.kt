package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.analytics.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Resolves the tracker from the component's own scope, or from Koin's root scope. */
internal class AnalyticsTrackerResolver(private val c: KoinComponent) : () -> AnalyticsTracker {
   /**
    * Looked up on every call, not cached; Koin throws if nothing is registered.
    */
   override fun invoke(): AnalyticsTracker {
      return c.get()
   }
}
