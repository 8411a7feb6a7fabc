/*
 * Three optional paragraphs; each is null when the source paragraph is missing.
 */
package com.belsaro.ui.model

data class About(
  val paragraph1: String?,
  val paragraph2: String?,
  val paragraph3: String?
)
