/*
 * Submits a CreateFormRequest to linkService.createUserForm with the repository's auth header.
 */
package com.belsaro.data.network

import com.belsaro.data.network.requests.CreateFormRequest

suspend fun LinkRepository.LinkRequestCall(requestBody: CreateFormRequest) =
    linkService.createUserForm(
        authHeader,
        requestBody
    )
