/*
 * Copies the height of each reported size into a Compose state and ignores the width.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class HeightStateUpdater(val state: MutableState<Int>) : Function1<IntSize, Unit> {
    override fun invoke(it: IntSize) {
        state.value = it.height
    }
}
