/*
 * Binds an item to a click callback, so invoking it passes the item's id to onClick.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

internal class ProviderClickHandler(
  private val onClick: (String) -> Unit,
  private val item: PayrollProviderItem
) : () -> Unit by {
  onClick(item.id)
}
