/*
 * Builds a LinkItemCustomBehaviourViewModel; all three constructor arguments come from Koin, each
 * matched by its declared parameter type.
 */
package com.belsaro.di

import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviourViewModel
import org.koin.core.definition.Definition

internal val CustomBehaviorViewModelDefinition: Definition<LinkItemCustomBehaviourViewModel> = {
  LinkItemCustomBehaviourViewModel(
    get(),
    get(),
    get()
  )
}
