/*
 * Waits three seconds and fetches the form details. It then applies the entry whose id matches the
 * document id and flags the files as changed. While any field still holds a file that is not
 * available, it launches another lookup in the view model scope.
 */
package com.belsaro.ui.features.forms

import androidx.lifecycle.viewModelScope
import com.belsaro.ui.features.forms.model.FileStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DelayedDocumentLookup(
    private val viewModel: FormViewModel,
    private val formId: String,
    private val documentId: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        delay(3000L)

        // A null fetch result ends the lookup here, so filesChanged is not set and no further poll
        // is scheduled.
        val formsList = viewModel.fetchFormDetails(formId) ?: return

        val formList = formsList.firstOrNull { it.id == documentId }

        viewModel.applyFormDetails(formList)

        val fieldWithUnavailable = viewModel.fieldsById.values.firstOrNull { field ->
            field.files.any { it.status == FileStatus.NotAvailable }
        }

        viewModel.filesChanged.value = true

        // Poll again while some file is still not available
        val linkToken = viewModel.linkToken
        val uploadToken = viewModel.accountId

        // Polling also stops when either token is null, even if a file is still unavailable.
        if (fieldWithUnavailable != null && linkToken != null && uploadToken != null) {
            viewModel.viewModelScope.launch {
                DelayedDocumentLookup(
                    viewModel = viewModel,
                    formId = uploadToken,
                    documentId = linkToken,
                ).invoke()
            }
        }
    }
}
