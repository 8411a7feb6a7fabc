package com.belsaro.ui.features.connection.authentication.login

/**
 * A country of the phone country list: its display name, ISO region code (e.g. "US") and calling
 * code (e.g. 1).
 */
data class CountryEntry(
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val dialCode: Int,
)
