/*
 * Error state asking to reauthenticate one account of a link item.
 */
package com.belsaro.ui.features.connection.error

data class ReauthAccount(val linkItemId: String, val accountId: String) : ErrorState()
