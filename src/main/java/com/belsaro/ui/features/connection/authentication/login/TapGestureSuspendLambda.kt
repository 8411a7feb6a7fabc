/*
 * Watches for taps in the given pointer input scope and sends each tap to onTap through an
 * OffsetClickHandler.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class TapGestureSuspendLambda(private val onTap: () -> Unit) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = OffsetClickHandler(onTap))
    }
}
