/*
 * Holds a payroll provider's id, title and optional logo URL for display.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

data class PayrollProviderItem(val id: String, val title: String, val logoUrl: String?)
