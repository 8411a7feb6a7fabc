/*
 * Describes the file list of one field, found by fieldId, with button titles and a nullable item
 * limit.
 */
package com.belsaro.ui.features.forms.model

data class FilesListModel(
    val fieldId: String,
    val title: String,
    val subtitle: String,
    val addFirstButtonTitle: String,
    val addAnotherButtonTitle: String?,
    val doneButtonTitle: String?,
    val maxItems: Int?,
)
