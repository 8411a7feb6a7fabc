package com.belsaro.ui.features.forms.model

/**
 * Status of a file of a form's file field. The statuses the server reports for an uploaded file
 * (user-forms `data.<field>[].status`) are matched by [string]; the others only exist on the
 * device while a file is picked, sent or refused.
 */
internal enum class FileStatus(val string: String) {
    /** Uploaded, but the server has not made it available yet. */
    NotAvailable("not_available"),
    Available("available"),
    Processing("processing"),
    /** Refused by the server after the upload. */
    Rejected("rejected"),
    /** A status string the server sent that none of the others matches. */
    Unknown("unknown"),
    /** Being sent from the device. */
    Uploading("uploading"),
    ErrorFailedUploading("failed_uploading"),
    ErrorDuplicate("duplicate"),
    ErrorSizeExceeded("size_exceeded"),
    ErrorRejected("upload_rejected");

    companion object {
        /** Files still on their way to becoming available. */
        @JvmField
        val inProgressStatuses: List<FileStatus> = listOf(Uploading, Processing, NotAvailable)

        /** Files that will not become available and are shown as errors. */
        @JvmField
        val errorStatuses: List<FileStatus> =
            listOf(ErrorFailedUploading, ErrorDuplicate, ErrorSizeExceeded, ErrorRejected, Rejected)
    }
}
