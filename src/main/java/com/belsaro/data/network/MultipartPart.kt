/*
 * Holds one multipart body part: raw bytes, content type and name.
 */
package com.belsaro.data.network

internal class MultipartPart(
    val data: ByteArray,
    val contentType: String,
    val name: String
)
