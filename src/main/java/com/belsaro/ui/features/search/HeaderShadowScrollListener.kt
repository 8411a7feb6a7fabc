/*
 * Fades the search header's shadow in as the list scrolls, but only while the view model is in
 * search mode.
 */
package com.belsaro.ui.features.search

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class HeaderShadowScrollListener(private val viewModel: PopularProvidersViewModel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (viewModel.stateHolder.mode == SearchMode.SEARCH) {
            // The shadow reaches full opacity after 40 px of scroll, so an offset of 20 px gives
            // an alpha of 0.5.
            val offset = abs(recyclerView.computeVerticalScrollOffset() / 40.0)

            viewModel.binding.headerShadow.alpha = offset.coerceAtMost(1.0).coerceAtLeast(0.0).toFloat()
        }
    }
}
