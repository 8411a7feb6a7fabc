/*
 * Builds an AnalyticsTracker from the Koin context, the resolved AppState and ClientInfo, a new
 * InstallIdStore, an AnalyticsApi and an IO-dispatcher coroutine scope.
 */
package com.belsaro.di

import android.content.Context
import com.belsaro.analytics.AnalyticsTracker
import com.belsaro.analytics.internal.AnalyticsApi
import com.belsaro.data.internal.InstallIdStore
import com.belsaro.data.network.ClientInfo
import com.belsaro.ui.global.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Every run of this lambda creates a new InstallIdStore, AnalyticsApi and CoroutineScope, and
 * reads isProduction from the AppState as it stands then.
 */
internal val AnalyticsClientDefinition: Definition<AnalyticsTracker> = {
  val ctx: Context = androidContext()
  val settings: AppState = get()
  val clientInfo: ClientInfo = get()
  AnalyticsTracker(
    InstallIdStore(
      ctx,
      "Default",
      "anonGuid"
    ),
    clientInfo,
    settings,
    AnalyticsApi(settings.config.isProduction),
    CoroutineScope(Dispatchers.IO)
  )
}
