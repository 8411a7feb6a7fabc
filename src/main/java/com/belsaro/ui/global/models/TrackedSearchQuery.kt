/*
 * Pairs a search query key with the moment it was recorded.
 */
package com.belsaro.ui.global.models

import java.sql.Timestamp

data class TrackedSearchQuery(
  val key: String,
  val timestamp: Timestamp
)
