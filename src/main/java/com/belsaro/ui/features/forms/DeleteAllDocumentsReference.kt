/*
 * Click action for removing all erroneous documents. Unless the documents view model is already
 * loading, it records an analytics event and asks the view model to delete for the selected
 * account, navigating on success. If no account is selected, it reports an error instead.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.track

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.global.models.DataPartnerAccount

internal class DeleteAllDocumentsReference(private val fragment: UploadedDocumentsInfoFragment) : () -> Unit {
    override fun invoke() {
        // Ignoring taps while loading stops repeated clicks from starting a second delete or
        // sending duplicate events.
        if (!fragment.documentsViewModel.isLoading) {
            fragment.analyticsHelper.track(UserActionEvent.REMOVE_ALL_DOCUMENTS_CLICKED)
            val selectedAccount = fragment.globalState.selectedItem.value as DataPartnerAccount?
            if (selectedAccount != null) {
                fragment.documentsViewModel.deleteAllErroneousDocuments(
                    account = selectedAccount,
                    formLinkItemId = fragment.sessionManager.response?.internal?.forms?.formLinkItemId ?: "",
                    onSuccess = NavigateToRemovalSuccessAction(fragment)
                )
            } else {
                fragment.errorReporter.captureMessage("Cannot delete documents because account is null")
            }
        }
    }
}
