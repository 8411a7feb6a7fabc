/*
 * Adapts any function to one that returns Unit, by calling it and discarding its result.
 */
package com.belsaro.ui.features.search.payrollproviders.popular

internal class UnitInvoker(
  private val function: () -> Any?
) : () -> Unit by { function() }
