/*
 * Uploads one file for a form field and stores the returned status on that file. If the session id
 * lookup throws, the file is marked ErrorFailedUploading and nothing is uploaded. Otherwise
 * uploadFile runs as an async job in the given scope, is listed in activeUploads while it runs,
 * and is then awaited.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.network.MultipartPart
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.LocalFormFileId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun FormViewModel.uploadFileSuspendLambda(
    fieldId: String,
    fileId: LocalFormFileId,
    parts: MultipartPart,
    scope: CoroutineScope
) {
    // Only a failed session lookup marks the file as failed; upload errors propagate
    val accountLinkIds = try {
        getSessionIds()
    } catch (exception: Throwable) {
        null
    }
    val status = if (accountLinkIds == null) {
        FileStatus.ErrorFailedUploading
    } else {
        val upload = scope.async {
            uploadFile(
                accountLinkIds.second,
                fieldId,
                fileId,
                parts,
            )
        }
        activeUploads.add(fileId to upload)
        upload.await()
    }

    // A null status leaves the file as it was, and an unknown field id or file id is skipped in
    // the same way.
    if (status != null) {
        val field = fieldsById[fieldId]
        val file = field?.files?.firstOrNull { it.fileId == fileId }
        file?.status = status
    }

    // These flags are set only when no exception escapes the await.
    submitEnabled.value = true
    filesChanged.value = true
}
