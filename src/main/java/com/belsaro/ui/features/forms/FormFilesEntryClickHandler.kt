/*
 * Builds the tap handler for a form file entry, which marks the entry's id as selected in the view
 * model.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.utils.FragmentUtils

internal fun FormFilesEntryClickHandler(
    fragment: FormFilesFragment
): (FormFile) -> Unit = { entry: FormFile ->
    fragment.formsViewModel.setSelectedFormFileId(entry.fileId)
    entry.path?.let { uri ->
        FragmentUtils.uploadFileToForm(
            fragment,
            uri,
            entry.name,
            null,
            fragment.formsViewModel,
        )
    }
}
