/*
 * Turns one JSON-schema property of a form template, together with its UI hints, into a FormField.
 * It carries over the user's current value, error and files from existing fields keyed by the same
 * property name. It also picks the error text for a failed validation. buildField returns null for
 * property types it does not handle, so the caller can skip them. buildValidationError chooses a
 * string resource from the field's shape and falls back to a generic message.
 */
package com.belsaro.ui.features.forms

import com.belsaro.R
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.ui.features.forms.model.FileUploadUiSchema
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.FormOption
import com.belsaro.ui.global.models.Resource

internal object FormFieldMapper {

    // Only "string" and "array" properties become form fields; "array" ones are file uploads.
    @JvmStatic
    fun buildField(
        fieldDef: Map.Entry<String, FormTemplateResponse.JsonSchema.Property>,
        values: Map<String, FormField>,
        templateUi: Map<String, FormTemplateResponse.PropertyUi>
    ): FormField? {
        if (fieldDef.value.type !in listOf("string", "array")) { return null }
        val uiSchema = templateUi[fieldDef.key]
        // Images pair with enum values by index, and getOrNull gives null where an image is
        // missing; for example, three options with two images leave the third option without an
        // image.
        val images: List<String?> = uiSchema?.enumImages ?: emptyList<String>()
        val enumValues = fieldDef.value.enum ?: emptyList<String>()
        val options = enumValues.mapIndexed { index, option ->
            FormOption(option, images.getOrNull(index) )
        }
        val currentField = values[fieldDef.key]
        var value: FileUploadUiSchema? = null
        // Only array properties get upload UI, and any missing text hint becomes an empty string.
        if (fieldDef.value.type == "array") {
            value =
                FileUploadUiSchema(uiSchema?.previewDescription ?: "", uiSchema?.previewImage ?: "", uiSchema?.actionButtonLabel ?: "", uiSchema?.description, uiSchema?.docAddAnotherButtonTitle, uiSchema?.docDoneButtonTitle)
        }
        // The value, error and files come from the existing field, so rebuilding from the template
        // keeps what the user entered; minItems defaults to 0 when the schema has none.
        return FormField(
            currentField?.value ?: "",
            currentField?.error,
            fieldDef.value.title,
            uiSchema?.shortTitle,
            uiSchema?.uiHelp,
            options,
            value,
            currentField?.files ?: arrayListOf(),
            fieldDef.value.minItems?.toInt() ?: 0,
            fieldDef.value.maxItems
        )
    }

    @JvmStatic
    fun buildValidationError(result: ValidationResultBase, field: FormField): Resource {

        // A missing required value reads as an input error for plain fields and a selection error
        // for fields with options; upload fields get null here and end up with the generic
        // message.
        val error: Resource? = if (result is RequiredFieldMessage) {
            if (field.fileUploadUi == null && field.options.isNullOrEmpty()) {
                Resource(R.string.arg_forms_field_error_input, listOf(field.shortTitle?.lowercase() ?: ""))
            } else if (field.options.isNotEmpty()) {
                Resource(R.string.arg_forms_field_error_select, listOf(field.shortTitle?.lowercase() ?: ""))
            } else {
                null
            }
        } else {
            if (field.fileUploadUi != null) {
                val minItems = field.minItems
                // Any other result on an upload field is reported as a minimum count, singular
                // only for exactly one; for example, minItems 3 uses the plural resource with
                // argument 3.
                if (minItems == 1) {
                    Resource(R.string.arg_doc_upload_document_minimum, listOf(minItems))
                } else {
                    Resource(R.string.arg_doc_upload_document_minimum_multiple, listOf(minItems))
                }
            } else { null }
        }
        // Each case that produced null, including non-upload fields with a non-required result,
        // shows the generic required message.
        return error ?: Resource(R.string.arg_forms_field_error_required, listOf())
    }
}
