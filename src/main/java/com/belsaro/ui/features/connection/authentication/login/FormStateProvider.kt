/*
 * On each call, fetches the OptionPickerUiState from the Koin scope of the given component, so the
 * lookup waits until the value is needed.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.OptionPickerUiState
import org.koin.android.ext.android.getKoinScope

class FormStateProvider(private val callbacks: ComponentCallbacks) : () -> OptionPickerUiState {
    override operator fun invoke(): OptionPickerUiState {
        return callbacks.getKoinScope().get()
    }
}
