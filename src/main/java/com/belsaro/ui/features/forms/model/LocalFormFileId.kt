/*
 * Wraps a string id as a FormModelBase for FormFile.fileId, and as a data class two instances with
 * the same id are equal.
 */
package com.belsaro.ui.features.forms.model

internal data class LocalFormFileId(val id: String) : FormModelBase()
