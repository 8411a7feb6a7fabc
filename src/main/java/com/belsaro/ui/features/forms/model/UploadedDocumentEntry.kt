/*
 * Holds one uploaded document tied to a form by formId, with its size as a BigDecimal and its date
 * as a plain string.
 */
package com.belsaro.ui.features.forms.model

import java.math.BigDecimal

data class UploadedDocumentEntry(
    val formId: String,
    val id: String,
    val name: String,
    val size: BigDecimal,
    val date: String
)
