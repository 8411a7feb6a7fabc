/*
 * Refreshes the token and then reports through expireResult: the caught throwable on failure, null
 * on success.
 */
package com.belsaro.ui.features.expiredtoken

import com.belsaro.ui.global.refreshToken

internal suspend fun TokenExpireViewModel.updateToken() {
    val result = expireResult
    try {
        newTokenProvider.refreshToken()
    } catch (e: Throwable) {
        // Setting value needs the main thread, which viewModelScope's dispatcher gives.
        result.value = e
        return
    }
    result.value = null
}
