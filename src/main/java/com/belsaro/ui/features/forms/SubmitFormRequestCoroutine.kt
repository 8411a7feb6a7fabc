/*
 * Links a form on the view model's repository when invoked from a coroutine. It posts any
 * Throwable to the view model's errorMessage through ErrorPoster instead of rethrowing it.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.repositories.linkForm

import com.belsaro.ui.features.connection.authentication.login.ErrorPoster
import com.belsaro.ui.features.forms.model.FormModelBase
import com.belsaro.ui.features.forms.model.RemoteFormFileId

@Suppress("TooGenericExceptionCaught")
internal class SubmitFormRequestCoroutine(
    private val viewModel: FormViewModel,
    private val formId: String,
    private val formModel: FormModelBase
) {
    suspend operator fun invoke() {
        try {
            // A formModel that is not a RemoteFormFileId makes this cast throw ClassCastException,
            // which the catch below posts like any repository failure.
            viewModel.formRepository.linkForm(formId, (formModel as RemoteFormFileId).id)
        } catch (e: Throwable) {
            ErrorPoster.postError(e, viewModel.errorMessage)
        }
    }
}
