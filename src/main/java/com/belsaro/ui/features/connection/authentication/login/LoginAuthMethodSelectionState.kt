package com.belsaro.ui.features.connection.authentication.login

/**
 * Model Class describing the Authentication Selection screen state
 */
internal data class LoginAuthMethodSelectionState(
        val title: String,
        val dropdown: Boolean,
        val logoUrl: String?,
)
