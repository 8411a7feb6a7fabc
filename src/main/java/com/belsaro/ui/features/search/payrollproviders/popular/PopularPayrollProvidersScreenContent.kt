/*
 * Renders the popular payroll providers screen body: a full-size spinner while loading, otherwise
 * an optional provider header above a lazy grid. AnimatedContent keyed on isLoading switches
 * between these two states using the shared AnimatedContentTransition spec. The grid's items come
 * from ProvidersGridBuilder, which receives the provider, list, query, selected index and both
 * callbacks, and its column sizing comes from ProvidersGridCells at 319.dp. One LazyGridState is
 * passed to both the grid and ScrollShadowForGrid, so both read the same scroll position.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.ScrollShadowForGrid
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * Holds no state of its own: every value, including the loading flag and the selected index, comes
 * from the caller, and clicks and retries go back out through onItemClick and onRetry.
 */
@Composable
internal fun PopularPayrollProvidersScreenContent(
    isLoading: Boolean,
    selectedIndex: Int,
    provider: ListResponse.DataPartner?,
    providers: List<PayrollProviderItem>,
    query: String,
    onItemClick: (String) -> Unit,
    onRetry: () -> Unit
) {
    // The branch is chosen by the lambda's loading parameter, not by isLoading, because
    // AnimatedContent can still be drawing the outgoing state while a transition runs.
    AnimatedContent(
        targetState = isLoading,
        transitionSpec = AnimatedContentTransition,
        label = "screen_content",
    ) { loading ->
        if (loading) {
            BigSpinner(modifier = Modifier.fillMaxSize())
        } else {
            // The grid state is remembered inside the non-loading branch, so the scroll position
            // starts over whenever the spinner takes its place and the grid later comes back.
            val state = rememberLazyGridState()

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Provider name and scannerless subtitle, only when a provider is set
                if (provider != null) {
                    // provider.name needs no null check here because the enclosing provider !=
                    // null test smart-casts it.
                    Text(
                        text = provider.name,
                        modifier = Modifier.padding(start = 20.dp, top = 4.dp, end = 20.dp),
                        color = AppColors.textPrimary,
                        style = Typography.headlineMedium
                    )
                    Text(
                        text = stringResource(R.string.arg_search_payroll_providers_scannerless_subtitle),
                        modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp),
                        color = AppColors.textSecondary,
                        style = Typography.bodyLarge
                    )
                }

                // Scroll shadow
                ScrollShadowForGrid(scrollState = state)

                // Grid
                LazyVerticalGrid(
                    columns = ProvidersGridCells(319.dp),
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = ProvidersGridBuilder(
                        provider = provider,
                        providers = providers,
                        query = query,
                        selectedIndex = selectedIndex,
                        onItemClick = onItemClick,
                        onRetry = onRetry
                    )
                )
            }
        }
    }
}
