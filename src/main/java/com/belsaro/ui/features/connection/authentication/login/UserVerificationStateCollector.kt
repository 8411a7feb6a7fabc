/*
 * Collects the view model's search result flow into a VerificationResultCollector, suspending for
 * as long as collection lasts.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class UserVerificationStateCollector(
    private val fragment: UserVerificationFragment
) {

    suspend operator fun invoke() {
        fragment.viewModel.readOnlySearchResultFlow.collect(VerificationResultCollector(fragment))
    }
}
