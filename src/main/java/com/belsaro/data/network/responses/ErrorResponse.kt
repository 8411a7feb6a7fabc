package com.belsaro.data.network.responses

/**
 * One entry of the SDK config's error map, keyed by error code; the JSON model is [ErrorMapping].
 */
typealias ErrorResponse = ErrorMapping
