/*
 * Builds a ProgressInterruptionState from three dependencies that Koin resolves by their
 * constructor parameter types.
 */
package com.belsaro.di

import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import org.koin.core.definition.Definition

internal val ProgressInterruptionDefinition: Definition<ProgressInterruptionState> = {
  ProgressInterruptionState(get(), get(), get())
}
