/*
 * Adapts a no-argument callback to a Boolean listener, ignoring the value.
 */
package com.belsaro.ui.features.connection.connecting

class BooleanCallback(private val callback: () -> kotlin.Unit) : (Boolean) -> kotlin.Unit {
    override fun invoke(value: Boolean) {
        callback()
    }
}
