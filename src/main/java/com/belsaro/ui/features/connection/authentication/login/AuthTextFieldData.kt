package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

/**
 * Data class for processed text field values.
 */
data class AuthTextFieldData(
    val text: String,
    val error: UiString?
)
