package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.analytics.ConnectionEventLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Resolves the logger from the component's own scope, or from Koin's root scope. */
internal class ConnectionEventLoggerResolver(private val c: KoinComponent) : () -> ConnectionEventLogger {
   /**
    * Looked up on every call, not cached; Koin throws if nothing is registered.
    */
   override fun invoke(): ConnectionEventLogger {
      return c.get()
   }
}
