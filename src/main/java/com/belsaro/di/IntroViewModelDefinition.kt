package com.belsaro.di

import com.belsaro.ui.features.intro.IntroViewModel2
import com.belsaro.ui.global.GlobalDependencies
import org.koin.core.definition.Definition

/**
 * GlobalDependencies is built inline, not resolved, and its linkRepository and linkSession use the
 * same type lookups as the direct arguments. Every remaining parameter must resolve, or creation
 * fails.
 */
internal val IntroViewModelDefinition: Definition<IntroViewModel2> = {
  IntroViewModel2(
    get(),
    get(),
    get(),
    get(),
    get(),
    GlobalDependencies(get(), get()),
    get(),
    get(),
    get(),
    get(),
    get(),
    get()
  )
}
