/*
 * Fetches identities for a payment account id through linkService with the auth header.
 */
package com.belsaro.data.network

suspend fun LinkRepository.IntLinkCall(paymentAccountId: Int) =
    linkService.getIdentities(
        authHeader,
        paymentAccountId
    )
