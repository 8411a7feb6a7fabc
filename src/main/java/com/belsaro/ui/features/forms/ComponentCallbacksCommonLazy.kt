/*
 * Supplies a ValidationState by looking it up in the Koin scope of the given ComponentCallbacks on
 * every call, without qualifier or parameters.
 */
package com.belsaro.ui.features.forms

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.ValidationState
import org.koin.android.ext.android.getKoinScope

class ComponentCallbacksCommonLazy(private val callbacks: android.content.ComponentCallbacks) : Function0<ValidationState> {
    override fun invoke(): ValidationState = callbacks.getKoinScope().get(ValidationState::class, null, null)
}
