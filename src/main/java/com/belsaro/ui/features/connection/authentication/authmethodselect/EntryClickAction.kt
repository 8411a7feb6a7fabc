/*
 * Fixes one auth method entry to a select callback, giving a no-argument click action that passes
 * that entry when invoked.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.data.network.responses.ListResponse

internal class EntryClickAction(
    private val onSelect: (entry: Map.Entry<String, ListResponse.DataPartner.AuthForm>) -> Unit,
    private val entry: Map.Entry<String, ListResponse.DataPartner.AuthForm>,
) : () -> Unit {
    override fun invoke() {
        onSelect(entry)
    }
}
