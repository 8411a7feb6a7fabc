/*
 * On the first layout pass, reads the header's positions on screen and stores the focused and
 * unfocused scroll offsets on the controller. It then marks the offsets ready, and only after that
 * attaches the list decoration and scroll listener that use them.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.R
import com.belsaro.common.extensions.dpToPx
import com.belsaro.common.extensions.screenLocation

internal class SearchLayoutChangeListener(private val host: SearchViewController) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removing the listener first makes the measurement run only once.
        view.removeOnLayoutChangeListener(this)
        val distanceSearchInputTop = with(host.binding) {
            searchInput.screenLocation.y - root.screenLocation.y
        }
        host.focusedOffset = with(host.binding) {
            // Focused offset is the gap from the navigation bar's bottom to the title's top, plus
            // 10 dp. For example, title at 300 px and bar at 100 px with height 56 gives 144 px
            // plus 10 dp.
            searchTitle.screenLocation.y - (navigationBar.screenLocation.y + navigationBar.height)
        }.let { titleToNav ->
            titleToNav + 10.dpToPx()
        }
        host.headerHeight = host.binding.header.height
        // Unfocused offset is the input's distance from the root's top minus the minimum
        // top-margin dimension, truncated to whole pixels.
        host.unfocusedOffset = distanceSearchInputTop -
            host.binding.root.resources.getDimension(R.dimen.arg_search_input_min_margin_top_to_screen_unfocused).toInt()
        host.offsetsReady = true
        host.binding.resultsList.run {
            addItemDecoration(SpacingDecoration(host))
            addOnScrollListener(SearchScrollListener(host))
        }
    }
}
