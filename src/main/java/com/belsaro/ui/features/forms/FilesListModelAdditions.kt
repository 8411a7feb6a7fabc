package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FilesListModel

/*
 * The names under which the file screens read the listed file field.
 */

/** The id of the listed file field. */
internal val FilesListModel.fieldKey: String get() = fieldId

/** The id of the listed file field, the key of its entry in the fields of the page. */
internal val FilesListModel.index: String get() = fieldId

/** The id of the listed file field, the key of its entry in the fields of the page. */
internal val FilesListModel.value: String get() = fieldId

/** The title of the add button while the field has files. */
internal val FilesListModel.addAnotherText: String? get() = addAnotherButtonTitle

/** The title of the add button while the field has no file. */
internal val FilesListModel.emptyText: String get() = addFirstButtonTitle

/** The title of the button that closes the file list. */
internal val FilesListModel.doneButtonText: String? get() = doneButtonTitle
