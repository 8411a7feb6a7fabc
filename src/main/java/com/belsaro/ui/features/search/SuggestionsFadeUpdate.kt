/*
 * Swaps the suggestion grid's contents between a 150 ms fade-out and a 150 ms fade-in, suspending
 * until each animation ends.
 */
package com.belsaro.ui.features.search

import android.animation.AnimatorSet
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.utils.awaitAnimatorEnd
import com.belsaro.ui.utils.playFadeAlpha

internal class SuggestionsFadeUpdate(
    val view: SuggestionsGridView,
    val holder: SearchController,
    val items: List<DataPartner>,
) {

    internal suspend operator fun invoke() {

        // Fades run only once the view is laid out; otherwise the contents change without
        // animation.
        if (view.isLaidOut) {
            AnimatorSet().apply {
                playFadeAlpha(view, 0f)
                duration = 150L
            }.also {
                it.start()
                it.awaitAnimatorEnd()
            }
        }

        with(holder.binding) {
            if (suggestionsGrid.isLaidOut) {
                // Saves the current scroll offset from the layout manager as the initial offset,
                // or 0 when there is no manager, before the data changes.
                suggestionsGrid.layoutState.initialScrollTopOffset = run {
                    val layoutManager = suggestionsGrid.layoutManager
                    val gridLayoutManager = layoutManager as SuggestionsGridLayoutManager?
                    gridLayoutManager?.scrollOffset
                } ?: 0
            }
            holder.suggestionsAdapter.apply {
                this.accounts = items
                // Rows are one link item per account, plus a single footer only when the list is
                // non-empty. Three accounts give LinkItem 0, 1 and 2 plus the footer, and an empty
                // list gives no rows.
                rows = listOf(
                    items.mapIndexed { index, _ -> LinkItem(index) },
                    if (items.isNotEmpty()) listOf(BottomPromptFooterItem.INSTANCE) else emptyList()
                ).flatten()
                // The whole row list is replaced, so the whole adapter is refreshed.
                notifyDataSetChanged()
            }
            if (suggestionsGrid.isLaidOut) {
                // Jumps back to the top after the refresh.
                suggestionsGrid.scrollToPosition(0)
            }
        }

        if (view.isLaidOut) {
            AnimatorSet().apply {
                playFadeAlpha(view, 1f)
                duration = 150L
            }.also {
                it.start()
                it.awaitAnimatorEnd()
            }
        }
    }
}
