/*
 * Renders a banner state into the status label and reports the accounts to analytics. Each call
 * sets text, color and visibility, then maps the view model's current account items to analytics
 * records. Without employment history it tracks the profile on every call. With it, a status
 * change is tracked only when the analysis status or the records differ from those last saved on
 * the view model, and they are then saved, so repeated renders of the same state send one event.
 */
package com.belsaro.ui.features.userprofile

import android.view.View
import androidx.core.content.ContextCompat
import com.belsaro.analytics.data.AnalysisStatus
import com.belsaro.analytics.data.AnalyticsAccount
import com.belsaro.analytics.trackAnalysisStatusChanged
import com.belsaro.analytics.trackUserProfile
import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.CardState
import com.belsaro.ui.model.ConnectionStatus

internal class UserProfileStatusBinder(
    private val statusLabel: BelsaroTextView,
    private val fragment: UserProfileFragment,
) : (UserProfileState) -> Unit {
    override fun invoke(state: UserProfileState) {
        statusLabel.setUiText(fragment.requireContext(), state.text)
        statusLabel.setTextColor(ContextCompat.getColor(fragment.requireContext(), state.textColor))
        // Only the EMPTY state hides the label; any other state shows it, even with blank text.
        statusLabel.visibility = if (state != UserProfileState.EMPTY) View.VISIBLE else View.GONE
        val accountItemsValue = fragment.viewModel.accountItemsLive.value
        // With no account list yet, nothing is tracked at all.
        if (accountItemsValue != null) {
            val items =
                accountItemsValue.map {
                    AnalyticsAccount(
                        accountId = it.accountId,
                        linkItem = it.linkItemId,
                        state =
                            when (it.status) {
                                ConnectionStatus.ACTION_REQUIRED -> "action_required"
                                ConnectionStatus.IN_PROGRESS -> "connecting"
                                ConnectionStatus.UPLOADED_DOCUMENTS -> "documents_uploaded"
                                // Falls back to connected when details is null, as for connected
                                // rows built without employment history.
                                ConnectionStatus.CONNECTED -> it.details?.asText(fragment.requireContext()) ?: "connected"
                            },
                    )
                }
            val employmentHistoryEnabled = fragment.viewModel.appState.primaryStatus?.enabled == true
            if (!employmentHistoryEnabled) {
                // basic status tracking if EH is not enabled
                fragment.analyticsService.trackUserProfile(accounts = items)
            } else {
                // user_profile_status_changed with the employment history status
                val statusCardState = fragment.viewModel.statusCardLive.value?.state
                // No card yet means no event; the saved status and records stay as they were, so
                // the next call with a card compares against them.
                if (statusCardState != null) {
                    val status =
                        when (statusCardState) {
                            CardState.TIMEOUT -> AnalysisStatus.TIMEOUT
                            CardState.INSUFFICIENT_DATA -> AnalysisStatus.INSUFFICIENT_HISTORY
                            CardState.SUCCESS -> AnalysisStatus.SUFFICIENT_HISTORY
                            CardState.ANALYSIS -> AnalysisStatus.ANALYZING
                        }
                    if (status != fragment.viewModel.employmentHistoryState || items != fragment.viewModel.analyticsItems) {
                        fragment.analyticsTracker.trackAnalysisStatusChanged(
                            employmentHistoryState = status,
                            employmentHistoryLength = fragment.viewModel.appState.primaryStatus?.minEmploymentLength ?: 0,
                            items = items,
                            employmentLength = fragment.viewModel.employmentResponse?.summary?.employmentLength ?: "",
                        )
                        // Updating both fields after tracking is what keeps the next identical
                        // call from sending again.
                        fragment.viewModel.employmentHistoryState = status
                        fragment.viewModel.analyticsItems = items
                    }
                }
            }
        }
    }
}
