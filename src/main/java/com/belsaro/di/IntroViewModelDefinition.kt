/*
 * Builds an IntroLoadingViewModel from eleven Koin-resolved arguments plus a sixth argument, a
 * GlobalDependencies made here from two more.
 */
package com.belsaro.di

import com.belsaro.ui.features.intro.IntroLoadingViewModel
import com.belsaro.ui.global.GlobalDependencies
import org.koin.core.definition.Definition

internal val IntroViewModelDefinition: Definition<IntroLoadingViewModel> = {
  IntroLoadingViewModel(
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
