/*
 * Builds a RevokeAccessSheetViewModel; Koin resolves both arguments by type and throws if either
 * is unregistered.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.connected.RevokeAccessSheetViewModel
import org.koin.core.definition.Definition

internal val ConnectedViewModelDefinition: Definition<RevokeAccessSheetViewModel> = {
  RevokeAccessSheetViewModel(get(), get())
}
