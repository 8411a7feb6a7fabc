/*
 * Acts as a one-shot listener that updateSuggestionsLayout attaches to the root while layout is
 * pending. On the first layout change it removes itself, measures the same SearchLayoutState as
 * the controller's inline path, and applies it to the suggestions grid.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.screenLocation

internal class SuggestionsLayoutChangeListener(private val controller: SearchController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes, such as the one applySuggestionsLayout
        // triggers by changing the grid's params, from measuring again.
        view.removeOnLayoutChangeListener(this)

        with(controller.binding) {
            val minMarginTop = searchTitle.screenLocation.y -
                    (navigationBar.screenLocation.y + navigationBar.height) +
                    10.dpToPx()
            val extraMarginTop = searchInput.screenLocation.y -
                    root.screenLocation.y -
                    root.resources.getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_unfocused).toInt()

            // Must be stored before applySuggestionsLayout, which reads the controller's
            // layoutState.
            controller.layoutState = SearchLayoutState(
                searchHeader.height + 32.dpToPx(),
                minMarginTop,
                extraMarginTop,
                suggestionsGrid.height
            )
            controller.applySuggestionsLayout()
        }
    }
}
