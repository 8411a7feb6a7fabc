/*
 * Form state item holding one field's entry of local file ids, and a flag marking it as a previous
 * file field.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.LocalFormFileId

internal data class FileFieldItem (
    val entry: Map.Entry<FormField, List<LocalFormFileId>>,
    val isPreviousFileField: Boolean
) : FormStateBase()
