/*
 * Login state holding the recover-username and reset-password URLs, and Serializable.
 */
package com.belsaro.ui.features.connection.authentication.login

import java.io.Serializable

data class PresentSheet(
    val recoverUsernameUrl: String,
    val resetPasswordUrl: String,
) : LoginStateBase(), Serializable
