/*
 * Builds a LinkItemDisabledViewModel whose four constructor arguments are all resolved from Koin
 * by type.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledViewModel
import org.koin.core.definition.Definition

internal val LinkItemDisabledViewModelDefinition: Definition<LinkItemDisabledViewModel> = {
  LinkItemDisabledViewModel(
    get(),
    get(),
    get(),
    get()
  )
}
