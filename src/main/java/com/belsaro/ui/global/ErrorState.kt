/*
 * Holds an error's code and text as an immutable value with data-class equality.
 */
package com.belsaro.ui.global

data class ErrorState(
    val code: String,
    val text: String
)
