/*
 * Loads the account for the token and sends any thrown error to handleError.
 */
package com.belsaro.ui.global

internal suspend fun GlobalViewModel.tokenLogin(token: String) {
    try {
        loadAccount(token)
    } catch (e: Throwable) {
        handleError(e)
    }
}
