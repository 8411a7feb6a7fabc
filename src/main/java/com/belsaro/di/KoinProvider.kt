package com.belsaro.di

import org.koin.core.Koin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.dsl.koinApplication

// Creates the Koin instance of a standalone KoinApplication
internal class KoinProvider : () -> Koin {
  /**
   * Each call builds a fresh container, so singles are not shared across calls.
   */
  override fun invoke() = koinApplication(appDeclaration = KoinSetupInitializer.INSTANCE).koin

  companion object {
    val INSTANCE = KoinProvider()

    /**
     * All SDK modules (AppModules.modules) as one module, for AppModules.deferredModule.
     */
    @JvmStatic
    fun getModule(): Module = module { includes(AppModules.modules) }
  }
}
