/*
 * Supplies a UiEventsDispatcher, resolving both constructor arguments from Koin by type.
 */
package com.belsaro.di

import com.belsaro.analytics.UiEventsDispatcher
import org.koin.core.definition.Definition

internal val AnalyticsTrackerDefinition: Definition<UiEventsDispatcher> = {
  UiEventsDispatcher(get(), get())
}
