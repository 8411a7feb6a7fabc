/*
 * Collects the search term and the provider list from the view model as Compose state and passes
 * them, with its term-change handler and its locale value as the label, to a private stateless
 * overload. That overload remembers one list state and shares it between the search header and the
 * result list. While the term is blank it shows a centred hint. Otherwise it shows a lazy column
 * of the matched providers, followed by a last row for other providers.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.ScreenScaffold
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.Typography

/**
 * Collects the view model flows and hands plain values to the stateless overload below.
 */
@Composable
internal fun PayrollProvidersSearchScreen(
    viewModel: PayrollProvidersSearchViewModel,
    onPayrollProviderClick: (ListResponse.DataPartner) -> Unit,
    onOtherPayrollProviderClick: () -> Unit,
) {
    // Each collected value recomposes this function when its flow emits, and the new value is
    // passed straight down to the overload.
    val searchTerm by viewModel.termFlow.collectAsState()
    val providers by viewModel.providersFlow.collectAsState()

    // The overload gets the term only as a value and hands edits back through onTermChange, so it
    // keeps no term state of its own.
    PayrollProvidersSearchScreen(
        searchTerm = searchTerm,
        onTermChange = viewModel::onSearchTermChanged,
        providers = providers,
        onItemClick = onPayrollProviderClick,
        otherProviderLabel = viewModel.locale,
        onOtherProviderClick = onOtherPayrollProviderClick,
    )
}

/**
 * Private, so code outside this file reaches it only through the view model overload above; apart
 * from the scroll position it holds no state.
 */
@Composable
private fun PayrollProvidersSearchScreen(
    searchTerm: String,
    onTermChange: (String) -> Unit,
    providers: List<ListResponse.DataPartner>?,
    onItemClick: (ListResponse.DataPartner) -> Unit,
    otherProviderLabel: String,
    onOtherProviderClick: () -> Unit,
) {
    // Remembered once and shared by the header and the result list.
    val listState = rememberLazyListState()

    // Whatever SearchScreenContent returns is invoked at once inside the topBar slot, so the
    // header is emitted as part of that slot.
    ScreenScaffold(
        topBar = { SearchScreenContent(onTermChange, listState)() },
        content = {
            if (searchTerm.isBlank()) {
                // isBlank treats a term of only spaces like an empty one, so such a term still
                // shows this hint and no results.
                Text(
                    text = stringResource(R.string.arg_search_payroll_providers_results_placeholder_hint),
                    modifier = Modifier
                        .fillMaxSize()
                        .wrapContentSize()
                        .padding(24.dp),
                    color = AppColors.hintText,
                    textAlign = TextAlign.Center,
                    style = Typography.bodyLarge,
                )
            } else {
                // A null list renders nothing; an empty list still shows the row for other
                // providers.
                providers?.let {
                    // The same listState the header received, so the header and the list work on
                    // one scroll position.
                    LazyColumn(state = listState) {
                        // One row per index, each built by invoking ProviderItemsContent with that
                        // index; with three providers the rows are 0 to 2, and the other-provider
                        // row comes fourth.
                        items(providers.size) { index -> ProviderItemsContent(providers, onItemClick).run { invoke(index) } }
                        // Always the last row, after every matched provider.
                        item { ProviderTitleItem(otherProviderLabel, onOtherProviderClick).run { invoke() } }
                    }
                }
            }
        },
    )
}
