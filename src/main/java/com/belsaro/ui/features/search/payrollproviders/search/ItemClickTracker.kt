/*
 * Records an analytics event when a payroll provider item is clicked, with the current search term
 * and the item's one-based position in the loaded list.
 */
package com.belsaro.ui.features.search.payrollproviders.search

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.data.network.responses.ListResponse
import kotlin.collections.mapOf

internal class ItemClickTracker(
    private val fragment: PayrollProvidersSearchFragment,
    private val item: ListResponse.DataPartner,
) : () -> Unit {
    override operator fun invoke() {
        val viewModel = fragment.viewModel
        // No event is sent while the provider list is still null.
        val items = viewModel.providersFlow.value ?: return
        // indexOf uses equals, so a match at index 0 reports rank 1 and an item missing from the
        // list reports a null rank.
        val rank = items.indexOf(item).let { index ->
            if (index == -1) null else index + 1
        }
        val term = viewModel.termFlow.value
        viewModel.trackEventManager.analytics.track(
            event = UserActionEvent.PAYROLL_PROVIDER_ITEM_CLICKED,
            properties = mapOf(
                "term" to term,
                "rank" to rank,
            ),
        )
    }
}
