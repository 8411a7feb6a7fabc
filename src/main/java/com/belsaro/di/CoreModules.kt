package com.belsaro.di

import org.koin.core.module.Module

/**
 * The shared and view-model modules of [AppModules3] under the names AppModules.java reads.
 */
internal object CoreModules {
    @JvmField
    val sharedModule: Module = AppModules3.sharedModule

    @JvmField
    val viewModelModule: Module = AppModules3.viewModelModule
}

/**
 * The repositories ([RepositoryModule]) under the name AppModules.java reads.
 */
internal object MainModule {
    @JvmField
    val module: Module = RepositoryModule
}
