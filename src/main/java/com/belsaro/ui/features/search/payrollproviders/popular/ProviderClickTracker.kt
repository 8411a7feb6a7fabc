/*
 * A zero-argument callable that reports a click on one provider id through the fragment's view
 * model.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

private class ProviderClickTracker(
    private val fragment: PopularPayrollProvidersFragment,
    private val itemId: String,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.trackProviderClickEvent(
            itemId = itemId,
        )
    }
}
