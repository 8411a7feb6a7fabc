/*
 * Holds an MFA step's type and login flow, with optional message, placeholder and error text.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.analytics.data.LoginFlow

internal data class ResolvedMfa(
    val type: String,
    val message: String?,
    val context: LoginFlow,
    val placeholder: String?,
    val errorMessage: String?
)
