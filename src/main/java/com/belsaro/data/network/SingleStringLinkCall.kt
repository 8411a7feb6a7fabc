/*
 * Gets the user forms for an account id through linkService.
 */
package com.belsaro.data.network

suspend fun LinkRepository.SingleStringLinkCall(accountId: String) =
    linkService.getUserForms(
        authHeader,
        accountId
    )
