/*
 * A zero-argument action that first clears the navigator's callback values and then records a
 * payroll providers screen view.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import com.belsaro.analytics.events.ScreenViewEvent

private class ResetSearchAction(
    private val fragment: PopularPayrollProvidersFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigator.value.clearCallbackValues()
        fragment.analyticsManager.value.trackScreenView(ScreenViewEvent.PAYROLL_PROVIDERS)
    }
}
