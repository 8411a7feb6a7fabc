/*
 * Observes suggestion lists and, for each new list, launches a fade-out, refill and fade-in of the
 * grid.
 */
package com.belsaro.ui.features.search

import androidx.lifecycle.LifecycleOwner
import com.belsaro.data.network.responses.ListResponse.DataPartner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SuggestionsFadeObserver(
    private val owner: LifecycleOwner,
    private val view: SuggestionsGridView,
    private val holder: SearchController,
) : Function1<List<DataPartner>, Unit> {
    override fun invoke(values: List<DataPartner>) {
        // The launch uses the owner's lifecycleScope, so the update is cancelled when that
        // lifecycle is destroyed.
        owner.lifecycleScope.launch {
            SuggestionsFadeUpdate(view, holder, values)()
        }
    }
}
