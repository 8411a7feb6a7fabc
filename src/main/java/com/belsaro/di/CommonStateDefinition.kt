/*
 * Creates an OptionPickerUiState from its default constructor, with no injected dependencies.
 */
package com.belsaro.di

import com.belsaro.ui.features.common.OptionPickerUiState
import org.koin.core.definition.Definition

internal val CommonStateDefinition: Definition<OptionPickerUiState> = {
  OptionPickerUiState()
}
