/*
 * Keeps the schema both as a typed FormTemplateResponse.JsonSchema and as a raw Gson JsonElement,
 * together with the UI schema.
 */
package com.belsaro.ui.features.forms.model

import com.belsaro.data.network.responses.FormTemplateResponse
import com.google.gson.JsonElement

internal data class FormTemplate(
    val jsonSchema: FormTemplateResponse.JsonSchema,
    val rawJsonSchema: JsonElement,
    val uiSchema: FormTemplateResponse.UiSchema
)
