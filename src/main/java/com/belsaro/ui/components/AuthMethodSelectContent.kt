/*
 * Accumulates a list's vertical scroll into the navigation bar's observed position.
 */
package com.belsaro.ui.components

import androidx.recyclerview.widget.RecyclerView

internal class AuthMethodSelectContent(
    private val navigationBar: BelsaroNavigationBar
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A zero dy, as RecyclerView reports after a layout pass, resets the position; otherwise
        // 40 plus dy -15 gives 25.
        navigationBar.observedScrollPosition =
            if(dy == 0) { 0 } else { navigationBar.observedScrollPosition + dy }
    }
}
