package com.belsaro.data.network

class TokenRefreshContinuation(
    private val client: LinkRepository,
) {
    suspend operator fun invoke(): Any? {
        // Delegates to callApi with both flags false and no third argument.
        return client.callApi(false, false, null)
    }
}
