package com.belsaro.di

import com.belsaro.LinkSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Definition that always hands out the session it was created with
internal class ConstantDefinition(
  private val captured: LinkSession,
) : (Scope, ParametersHolder) -> LinkSession {
  /**
   * Same object every call, so even a factory registration shares one session.
   */
  override operator fun invoke(scope: org.koin.core.scope.Scope, params: ParametersHolder) = captured
}
