/*
 * Defers an OptionPickerUiState lookup in a component's Koin scope until invoke, so each call
 * resolves it again from that scope.
 */
package com.belsaro.ui.features.search

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.OptionPickerUiState
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves [OptionPickerUiState] from the Koin scope of [callbacks].
 */
class CommonDependencyProvider(val callbacks: ComponentCallbacks) : Function0<OptionPickerUiState> {
    override fun invoke(): OptionPickerUiState = callbacks.getKoinScope().get()
}
