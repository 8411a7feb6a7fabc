/*
 * Error state carrying link item and account identifiers.
 */
package com.belsaro.ui.features.connection.error

data class UpdatePayAllocation(
  val linkItemId: String,
  val accountId: String,
) : ErrorState()
