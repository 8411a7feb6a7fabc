/*
 * Lists the current user's accounts, passing 10000 and userId to linkService.
 */
package com.belsaro.data.network

suspend fun LinkRepository.PagedLinkCall() =
    linkService.getAccounts(
        authHeader,
        10000,
        userId
    )
