/*
 * Sends each error event to the fragment's current navigationId value, always with the flag set to
 * true.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.utils.Event

internal class LinkItemSelectionListener(
    private val fragment: LinkItemLoginFragment
) : (Event<Throwable?>) -> Unit {

    override fun invoke(event: Event<Throwable?>) {
        fragment.navigationId.value.handleErrorEvent(event, true)
    }
}
