/*
 * Deletes one uploaded file of a form through the view model repository's API, reporting any
 * failure into the view model's error message instead of letting it propagate.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.network.callApi

import com.belsaro.data.network.LinkCallExecutor
import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.features.forms.model.RemoteFormFileId
import kotlinx.coroutines.CoroutineScope

internal class RemoveDocumentCoroutine(private val viewModel: FormViewModel, private val formId: String, private val fileId: RemoteFormFileId): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Every Throwable, whether from building the executor or from the call itself, is caught
        // here, so the coroutine always completes normally.
        try {
            val belsaroApi = viewModel.formRepository.belsaroApi
            // The executor gets the API, the form id and the raw id string of the file, and runs
            // inside the callApi block.
            belsaroApi.callApi(true, block = { LinkCallExecutor(belsaroApi, formId, fileId.id)() })
        } catch (error: Throwable) {
            ErrorPoster.postError(error, viewModel.errorMessage)
        }
    }
}
