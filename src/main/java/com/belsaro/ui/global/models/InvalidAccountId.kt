/*
 * Exception carrying a nullable account id; data class equality compares that id.
 */
package com.belsaro.ui.global.models

data class InvalidAccountId(
	val id: String?,
) : Exception()
