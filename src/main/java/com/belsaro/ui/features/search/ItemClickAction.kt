/*
 * Click callback that passes its ResultItem's refItem to SearchAdapter.onSearchResultClicked.
 */
package com.belsaro.ui.features.search

internal class ItemClickAction(
    private val item: ResultItem,
    private val controller: SearchAdapter,
) : Function0<Unit> {
    override fun invoke() = controller.onSearchResultClicked(item.refItem)
}
