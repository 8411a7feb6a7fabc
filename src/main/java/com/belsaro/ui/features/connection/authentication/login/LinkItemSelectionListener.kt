package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.utils.Event

class LinkItemSelectionListener(
    private val fragment: LinkItemLoginFragment
) : (Event) -> Unit {

    override fun invoke(event: Event) {
        // Every event is passed on to the current navigationId value with true.
        fragment.navigationId.value.handleErrorEvent(event, true)
    }
}
