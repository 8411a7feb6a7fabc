/*
 * Captures every argument for PopularPayrollProvidersScreen when it is constructed, so that
 * invoke() can recompose the screen later with exactly those values.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.runtime.Composable

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.utils.NavAction

private class ScreenRecomposeLambda(
    private val state: NavAction,
    private val query: String,
    private val isLoading: Boolean,
    private val providers: List<PayrollProviderItem>,
    private val provider: ListResponse.DataPartner?,
    private val onItemClick: (String) -> Unit,
    private val onRetry: () -> Unit
) {
    /**
     * The arguments are passed by position, so their order here must match
     * PopularPayrollProvidersScreen's parameter order.
     */
    @Composable
    fun invoke() {
        PopularPayrollProvidersScreen(
            state,
            query,
            isLoading,
            providers,
            provider,
            onItemClick,
            onRetry
        )
    }
}
