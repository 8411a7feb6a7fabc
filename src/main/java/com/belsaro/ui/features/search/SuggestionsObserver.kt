/*
 * Reacts to each new list of suggestion categories. It shows the suggestions grid and shows or
 * rebuilds the category tabs, then updates the layout. On the first call only, it attaches an
 * observer that fades the grid when connections change. Finally it reports the items of every
 * category to analytics.
 */
package com.belsaro.ui.features.search

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.features.search.model.CategoryAndSuggestions
import com.belsaro.ui.features.search.model.SearchCategory

internal class SuggestionsObserver(val host: SearchController, val owner: LifecycleOwner) : (List<CategoryAndSuggestions>) -> Unit {
    /**
     * Ensures the connections observer is registered only once per instance, even though this
     * callback runs on every suggestions update.
     */
    private var connectionsObserved = false

    override fun invoke(suggestions: List<CategoryAndSuggestions>) {
        host.binding.categorySelectorBorder.visibility = View.VISIBLE
        host.binding.suggestionsGrid.visibility = View.VISIBLE
        val categories = suggestions.map { it.category }
        // With zero or one category, the tab row is hidden; the old tab views and
        // `categoryButtons` are left as they were.
        if (categories.size <= 1) {
            // there is at most one category tab so hide the entire tab container
            host.binding.categorySelectorContainer.visibility = View.GONE
        } else {
            // there are multiple categories so recreate the tab items
            host.binding.categorySelectorContainer.visibility = View.VISIBLE
            val tabs = host.binding.categorySelector
            tabs.removeAllViews()
            // Clearing `categoryButtons` together with the views keeps the list index of each
            // button equal to the index passed to `createCategoryButton`.
            host.categoryButtons.clear()
            categories.forEachIndexed { i, category ->
                val categoryTab = host.createCategoryButton(i, category)
                host.categoryButtons.add(categoryTab)
                tabs.addView(categoryTab)
            }
        }
        host.updateSuggestionsLayout()
        if (!connectionsObserved) {
            connectionsObserved = true
            host.searchModel.connectionsLiveData.observe(owner, FunctionObserver(SuggestionsFadeObserver(owner, host.binding.suggestionsGrid, host)))
        }
        // All five categories are always reported under fixed keys, including categories that are
        // absent from this list of suggestions.
        val mapped = mapOf<String, Any>(
            "suggestionsPopular" to host.mapCategoryItems(suggestions, SearchCategory.Popular),
            "suggestionsEmployers" to host.mapCategoryItems(suggestions, SearchCategory.Employer),
            "suggestionsGig" to host.mapCategoryItems(suggestions, SearchCategory.Gig),
            "suggestionsBenefits" to host.mapCategoryItems(suggestions, SearchCategory.Benefits),
            "suggestionsPayrollProviders" to host.mapCategoryItems(suggestions, SearchCategory.Payroll)
        )
        host.trackEventManager.analytics.track(UserActionEvent.SUGGESTIONS_PRESENTED, mapped)
    }
}
