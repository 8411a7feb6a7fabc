/*
 * Resolves an option picker UI state from the Koin scope of the given component callbacks, looked
 * up again on each invocation.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.OptionPickerUiState
import org.koin.android.ext.android.getKoinScope

class ScopedDependencyLambda(val callback: ComponentCallbacks) : () -> OptionPickerUiState {
  override fun invoke(): OptionPickerUiState {
      return callback.getKoinScope().get(OptionPickerUiState::class, null, null)
  }
}
