/*
 * Wraps a string id as a FormModelBase, and data class equality means it never equals a
 * LocalFormFileId with the same string.
 */
package com.belsaro.ui.features.forms.model

internal data class RemoteFormFileId(val id: String) : FormModelBase()
