/*
 * Turns a list and a per-item mapper into a function from index to mapped item.
 */
package com.belsaro.ui.features.search.payrollproviders.search

private class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper.invoke(items[index])
}
