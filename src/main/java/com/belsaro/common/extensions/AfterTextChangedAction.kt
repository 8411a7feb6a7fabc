/*
 * Adapts a no-argument callback into a String listener, ignoring the text it is given.
 */
package com.belsaro.common.extensions

internal class AfterTextChangedAction(
    private val callback: () -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        callback()
    }
}
