/*
 * Loads a form into the view model. It fetches existing forms, picks the one matching the template
 * and loads its schema. Then it fills in field values and enables submission.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.formId

internal suspend fun FormViewModel.loadForm(formId: String?) {
    val forms = if (formId != null) {
        analytics.formId = formId
        fetchFormDetails(formId) ?: emptyList()
    } else {
        emptyList()
    }
    val form = forms.find { it.template == templateId }
    // If no schema is returned, the function stops here, leaving fields unset and submission not
    // enabled by this call.
    schemaState = fetchFormSchema(template = templateId, version = form?.version) ?: return
    linkToken = form?.id
    isUploadStarted = form?.status == "submitted"
    fieldsById = collectFieldValues(LinkedHashMap())
    defaultFieldValues.forEach { (id, value) -> fieldsById[id]?.let { it.value = value?.toString().orEmpty() } }
    applyForm(form)
    _isSubmitEnabledFlow.value = true
}
