/*
 * Copies the scroll position of a ScrollState into the fragment's navigation bar as its
 * observedScrollPosition each time invoke is called.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState

internal class LoginScrollObserver(
    private val fragment: LinkItemLoginFragment,
    private val scrollState: ScrollState
) {
    suspend fun invoke() {
        this.fragment.binding.navigationBar
            .observedScrollPosition = this.scrollState.value
    }
}
