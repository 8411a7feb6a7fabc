/*
 * Holds one file attached to a field, identified by a FormModelBase such as LocalFormFileId or
 * RemoteFormFileId; only its status is mutable.
 */
package com.belsaro.ui.features.forms.model

import android.net.Uri

internal data class FormFile(
    val fileId: FormModelBase,
    val path: Uri?,
    val name: String,
    var status: FileStatus,
)
