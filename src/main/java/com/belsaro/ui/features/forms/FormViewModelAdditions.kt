package com.belsaro.ui.features.forms

import androidx.lifecycle.MutableLiveData
import com.belsaro.data.network.responses.FormsResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.FormModelBase
import java.util.AbstractMap

/*
 * The names under which the screens of the other flows and of the forms reach FormViewModel.
 */

/** True while more groups (pages) follow the current one. */
internal val FormViewModel.isNextPage: Boolean
    get() = (schemaState?.uiSchema?.groups?.size ?: 0) > pageIndex + 1

/** The fields of the current page, by field id. */
internal val FormViewModel.fieldsForPage: Map<String, FormField>
    get() = getFieldsForPage()

/** Every field of the form, by field id. */
internal val FormViewModel.fields: MutableMap<String, FormField>
    get() = fieldsById

/** Every field of the form, by field id. */
internal val FormViewModel.formFields: MutableMap<String, FormField>
    get() = fieldsById

/** Turns true once the form is loaded and whenever its fields change. */
internal val FormViewModel._isSubmitEnabledFlow: MutableLiveData<Boolean>
    get() = submitEnabled

/** The file field whose files are listed, by its id. */
internal fun FormViewModel.currentFileWidget(): Map.Entry<String, FormField?> =
    AbstractMap.SimpleEntry(filesListModel.fieldId, fieldsById[filesListModel.fieldId])

/** The file field whose files are listed, by its id. */
internal val FormViewModel.currentField: Map.Entry<String, FormField?>
    get() = currentFileWidget()

/** The files of the listed field that failed or were refused and still wait to be removed. */
internal val FormViewModel.unacknowledgedOrUnloadedFiles: List<FormModelBase>
    get() = getFailedFileIds()

/** The document type (short title) of the listed file field, reported with the upload events. */
internal val FormViewModel.documentType: String
    get() = fieldsById[filesListModel.fieldId]?.let { it.shortTitle ?: it.title }.orEmpty()

/** Takes the server's files of [form] into the file fields. */
internal fun FormViewModel.applyForm(form: FormsResponse.Form?) = applyServerValues(form)

/** Takes the server's files of [form] into the file fields. */
internal fun FormViewModel.applyFormDetails(form: FormsResponse.Form?) = applyServerValues(form)

/** Stops the upload of the file [fileId] and takes it off its field. */
internal fun FormViewModel.cancelUpload(fileId: FormModelBase) = removeFile(fileId)

/**
 * The failed file [fileId] is sent again: its entry leaves the listed field, and the new upload
 * adds one of its own.
 */
internal fun FormViewModel.setSelectedFormFileId(fileId: FormModelBase) {
    fieldsById[filesListModel.fieldId]?.apply {
        files = files.filterNot { it.fileId == fileId }.toMutableList()
    }
    filesChanged.value = true
}

/** Back from a file field to the form: the fields are collected again for the form to show. */
internal fun FormViewModel.refreshItems() {
    fieldsById = collectFieldValues(fieldsById)
    submitEnabled.value = true
}

/** Leaves the listed file field for the form; the form shows the field as it now stands. */
internal fun FormViewModel.deleteCurrentField() = refreshItems()

/**
 * Starts a form of the link item [linkItemId] from the template [formTemplateId]; a document
 * upload when [isDocUpload].
 */
internal fun FormViewModel.fetchFormSchema(
    isDocUpload: Boolean,
    linkItemId: String,
    formTemplateId: String,
    title: LinkItemIcon?,
) = initialize(isDocUpload, linkItemId, formTemplateId, title)

/** Starts the form a deep link opens. */
internal fun FormViewModel.startDeepLinkForm(
    isModal: Boolean,
    linkItemId: String,
    formRequestId: String,
    partnerData: LinkItemIcon?,
) = initialize(isModal, linkItemId, formRequestId, partnerData)

/**
 * Saves the answers and, with [showList] (the last page), submits the form; true when that went
 * through.
 */
internal suspend fun FormViewModel.submit(showList: Boolean): Boolean {
    val result = MutableLiveData<Resource<Boolean>>()
    submitForm(showList, result)
    return when (val outcome = result.value) {
        is Resource.Success -> {
            formResult.value = FormDismissedState.INSTANCE
            true
        }
        is Resource.Error -> {
            formResult.value = FormErrorText(outcome.textRes)
            false
        }
        // Only the answers were saved.
        null -> !showList
    }
}
