/*
 * Form state item wrapping one map entry that pairs a form field with its selection.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.FormSelection

internal data class SelectionItem(
    val entry: Map.Entry<FormField, FormSelection>
) : FormStateBase()
