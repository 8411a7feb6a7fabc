/*
 * Holds one choice in a FormField's options, as a value with a nullable image URL.
 */
package com.belsaro.ui.features.forms.model

internal data class FormOption(
    val value: String,
    val imageUrl: String?,
)
