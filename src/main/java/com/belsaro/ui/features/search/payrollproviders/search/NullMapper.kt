/*
 * A mapper that ignores its argument and always returns null.
 */
package com.belsaro.ui.features.search.payrollproviders.search

private object NullMapper : (Any?) -> Any? { override fun invoke(item: Any?) = null }
