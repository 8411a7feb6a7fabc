/*
 * Builds a LinkEventTracker from three Koin-resolved dependencies and the minSdkVersion read from
 * the Android application info of the Koin context.
 */
package com.belsaro.di

import com.belsaro.analytics.LinkEventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val AnalyticsHDefinition: Definition<LinkEventTracker> = {
  LinkEventTracker(
    get(),
    get(),
    get(),
    androidContext().applicationInfo.minSdkVersion
  )
}
