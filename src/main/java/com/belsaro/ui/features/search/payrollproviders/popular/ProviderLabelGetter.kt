/*
 * Uses a provider item's id as its label.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

internal object ProviderLabelGetter : (PayrollProviderItem) -> String by PayrollProviderItem::id
