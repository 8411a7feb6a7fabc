/*
 * Builds a ConnectingViewModel from two dependencies that Koin resolves by their parameter types.
 */
package com.belsaro.di

import com.belsaro.ui.features.connection.connecting.ConnectingViewModel
import org.koin.core.definition.Definition

internal val ConnectingViewModelDefinition: Definition<ConnectingViewModel> = {
  ConnectingViewModel(get(), get())
}
