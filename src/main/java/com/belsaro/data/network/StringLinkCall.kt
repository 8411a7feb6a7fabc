/*
 * Fetches a single account by id with the repository's auth header.
 */
package com.belsaro.data.network

suspend fun LinkRepository.StringLinkCall(accountId: String) =
    linkService.getAccount(
        authHeader,
        accountId
    )
