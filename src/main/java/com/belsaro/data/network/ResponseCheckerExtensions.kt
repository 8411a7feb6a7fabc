package com.belsaro.data.network

import retrofit2.Response

/**
 * Returns this response when it is 2xx; any other status throws HttpException carrying it.
 */
fun <T> Response<T>.checkErrors(): Response<T> {
    ResponseChecker.throwIfUnsuccessful(this)
    return this
}
