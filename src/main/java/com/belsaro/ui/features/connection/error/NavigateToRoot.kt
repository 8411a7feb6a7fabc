/*
 * Error state for returning to root; revokeAccessAccountId may be null.
 */
package com.belsaro.ui.features.connection.error

data class NavigateToRoot(val revokeAccessAccountId: String?) : ErrorState()
