/*
 * Submits the form through the view model with a null argument when invoked.
 */
package com.belsaro.ui.features.forms

internal class UploadedDocumentsContinuation(
    private val viewModel: FormsViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.submitForm(null)
    }
}
