/*
 * Resolves an OptionPickerUiState from the component's Koin scope on every invocation instead of
 * holding one.
 */
package com.belsaro.ui.features.common

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope

class ItemStateResolver(
    private val callbacks: ComponentCallbacks,
) : () -> OptionPickerUiState {
    override fun invoke(): OptionPickerUiState {
        return callbacks.getKoinScope().get<OptionPickerUiState>()
    }
}
