/*
 * Adapts a no-argument action into a callback that ignores its nullable Boolean argument.
 */
package com.belsaro.ui.features.intro

class BooleanInvoker(
    private val action: () -> Unit
) : (Boolean?) -> Unit {
    override fun invoke(_unused_var: Boolean?) {
        action.invoke()
    }
}
