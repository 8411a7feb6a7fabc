/*
 * Builds a ConnectionEventLogger, with Koin resolving all three constructor arguments by type.
 */
package com.belsaro.di

import com.belsaro.analytics.ConnectionEventLogger
import org.koin.core.definition.Definition

internal val AnalyticsGDefinition: Definition<ConnectionEventLogger> = {
  ConnectionEventLogger(get(), get(), get())
}
