/*
 * Exception holding an HTTP status code and a nullable error body.
 */
package com.belsaro.data.network.exceptions

data class HttpResponseException(val code: Int, val errBody: String?) : Exception() {

}
