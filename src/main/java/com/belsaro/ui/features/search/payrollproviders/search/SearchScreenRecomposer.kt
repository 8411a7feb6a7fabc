/*
 * Wraps PayrollProvidersSearchScreen as a composable lambda, passing on the view model and the
 * term-change and back callbacks it was built with.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.compose.runtime.Composable

internal class SearchScreenRecomposer(
    private val viewModel: PayrollProvidersSearchViewModel,
    private val onTermChange: (term: String) -> Unit,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PayrollProvidersSearchScreen(
            viewModel = viewModel,
            onTermChange = onTermChange,
            onBack = onBack,
        )
    }
}
