/*
 * Holds the state of one form field: value, error and files are var and change in place, while
 * title, help, options, upload schema and item bounds stay fixed.
 */
package com.belsaro.ui.features.forms.model

import com.belsaro.ui.global.models.UiString

internal data class FormField(
    var value: String,
    var error: UiString?,
    val title: String,
    val shortTitle: String?,
    val help: String?,
    val options: List<FormOption>,
    val fileUploadUi: FileUploadUiSchema?,
    var files: List<FormFile>,
    val minItems: Int,
    val maxItems: Int?,
)
