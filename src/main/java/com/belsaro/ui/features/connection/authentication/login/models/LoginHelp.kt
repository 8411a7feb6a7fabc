/*
 * Login state that carries an error message for showing help.
 */
package com.belsaro.ui.features.connection.authentication.login.models

data class LoginHelp(val errorMessage: String) : LoginState()
