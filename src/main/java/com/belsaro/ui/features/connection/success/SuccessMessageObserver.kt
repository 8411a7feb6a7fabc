/*
 * Renders a success UI state. The item name is formatted into the title resource, and the subtitle
 * shows only when a message resource is set. Each render logs a connection result of false.
 */
package com.belsaro.ui.features.connection.success

import androidx.core.view.isVisible

internal class SuccessMessageObserver(private val fragment: LinkItemSuccessFragment) : Function1<LinkItemSuccessUiState, Unit> {
    override fun invoke(state: LinkItemSuccessUiState) {
        fragment.binding.successTitleTextView.text =
            fragment.getString(state.titleTextResId, state.linkItemName)
        if (state.messageTextResId != null) {
            fragment.binding.successSubtitleTextView.text =
                fragment.getString(state.messageTextResId)
            fragment.binding.successSubtitleTextView.isVisible = true
        } else {
            fragment.binding.successSubtitleTextView.isVisible = false
        }

        fragment.analyticsLogger.logConnectionResult(false)
    }
}
