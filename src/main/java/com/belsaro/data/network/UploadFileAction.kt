/*
 * Uploads the file bytes as a multipart "file" part named by fileData.name, sends content as an
 * extra field, and returns the service result.
 */
package com.belsaro.data.network

import java.util.concurrent.CancellationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.belsaro.data.network.exceptions.ConnectionFailedException

internal suspend fun LinkRepository.uploadFileAction(fileData: MultipartPart, linkId: String, content: String) = try {
    val requestFile = fileData.data.toRequestBody(fileData.contentType.toMediaType())
    val body = MultipartBody.Part.createFormData("file", fileData.name, requestFile)
    // The content string is sent as a plain request body with no media type.
    linkService.uploadUserFormFile(authorization = authHeader, formId = linkId, file = body, field = content.toRequestBody())
} catch (e: CancellationException) {
    // a cancelled upload is reported as a connection failure
    throw ConnectionFailedException.INSTANCE
}
