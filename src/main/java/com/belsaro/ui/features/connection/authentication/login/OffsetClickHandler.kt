/*
 * Runs the callback on each tap and ignores the tap position.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.ui.geometry.Offset

class OffsetClickHandler(val callback: () -> Unit) : Function1<Offset, Unit> {
    override fun invoke(it: Offset) {
        callback()
    }
}
