/*
 * Holds the FileStatus::string property reference for reading a status's string value.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FileStatus
import kotlin.reflect.KProperty1

internal val formStringProperty: KProperty1<FileStatus, String> = FileStatus::string
