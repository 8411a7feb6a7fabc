/*
 * Holds the texts and preview image string for a file-upload field; its description and both
 * document button titles are nullable.
 */
package com.belsaro.ui.features.forms.model

internal data class FileUploadUiSchema(
    val previewDescription: String,
    val previewImage: String,
    val actionButtonLabel: String,
    val description: String?,
    val docAddAnotherButtonTitle: String?,
    val docDoneButtonTitle: String?,
)
