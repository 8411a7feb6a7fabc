package com.belsaro.data.network

class TokenRefreshContinuation(
    private val client: LinkRepository,
) {
    suspend operator fun invoke(): Any? {
        // Delegates to callApi with both flags false and an action that yields nothing.
        return client.callApi<Any?>(false, false) { null }
    }
}
