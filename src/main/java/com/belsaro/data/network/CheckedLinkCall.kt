/*
 * Deletes an account through linkService, then passes the response through checkErrors.
 */
package com.belsaro.data.network

suspend fun LinkRepository.CheckedLinkCall(accountId: String) =
    linkService.deleteAccount(
        authHeader,
        accountId
    ).checkErrors()
