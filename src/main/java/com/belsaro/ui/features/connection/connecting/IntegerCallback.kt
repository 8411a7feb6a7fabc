/*
 * Adapts a no-argument callback to an Int listener, discarding the value.
 */
package com.belsaro.ui.features.connection.connecting

class IntegerCallback(private val callback: () -> kotlin.Unit) : (Int) -> kotlin.Unit {
    override fun invoke(value: Int) {
        callback()
    }
}
