/*
 * Select callback that forwards each chosen entry to state.selectMethod on the captured state.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.data.network.responses.ListResponse

internal class ItemSelectFunctionRef(
    private val state: AuthMethodSelectState,
) : (@JvmSuppressWildcards Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit {
    override fun invoke(value: @JvmSuppressWildcards Map.Entry<String, ListResponse.DataPartner.AuthForm>) {
        state.selectMethod(value)
    }
}
