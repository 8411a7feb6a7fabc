/*
 * Creates the link network service through AppModules3.createLinkService from the current session
 * and the OkHttp client.
 */
package com.belsaro.di

import com.belsaro.LinkSession
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NetworkServiceFactory : (Scope, ParametersHolder) -> Any {
  /**
   * The session is resolved before the HTTP client, matching createLinkService's argument order.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) = AppModules3.createLinkService(
    scope.get<LinkSession>(),
    scope.get<OkHttpClient>(),
  )

  companion object {
    val INSTANCE = NetworkServiceFactory()
  }
}
