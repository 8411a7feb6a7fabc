/*
 * Serializable identifiers of a link item and its document upload template.
 */
package com.belsaro.ui.model

import java.io.Serializable

data class DocUploadForm(val linkItemId: String, val templateId: String) : Serializable
