/*
 * Shared zero-argument action that does nothing when invoked.
 */
package com.belsaro.ui.components

internal object NoOpActionLambda : () -> Unit {
    override fun invoke() {
        // Empty lambda
    }
}
