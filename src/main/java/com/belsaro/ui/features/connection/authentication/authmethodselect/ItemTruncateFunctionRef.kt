/*
 * No-argument callback that sets the state's simpleListFlag to false.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

internal class ItemTruncateFunctionRef(
    private val state: AuthMethodSelectState,
) : () -> Unit {
    override fun invoke() {
        state.simpleListFlag.value = false
    }
}
