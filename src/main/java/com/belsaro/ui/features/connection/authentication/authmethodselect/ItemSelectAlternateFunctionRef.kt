/*
 * Select callback that forwards each chosen entry to state.selectMethod, doing exactly what
 * ItemSelectFunctionRef does.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.data.network.responses.ListResponse

internal class ItemSelectAlternateFunctionRef(
    private val state: AuthMethodSelectState,
) : (@JvmSuppressWildcards Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit {
    override fun invoke(value: @JvmSuppressWildcards Map.Entry<String, ListResponse.DataPartner.AuthForm>) {
        state.selectMethod(value)
    }
}
