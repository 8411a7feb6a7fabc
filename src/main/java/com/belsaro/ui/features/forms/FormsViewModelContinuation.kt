/*
 * Asks the form view model to fetch a link token, passing null.
 */
package com.belsaro.ui.features.forms

internal class FormsViewModelContinuation(
    private val viewModel: FormViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.fetchLinkToken(null)
    }
}
