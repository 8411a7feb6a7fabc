/*
 * Error state asking to revoke access for one link-item account.
 */
package com.belsaro.ui.features.connection.error

data class RevokeAccess(val linkItemId: String, val accountId: String) : ErrorState()
