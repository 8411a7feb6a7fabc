package com.belsaro.ui.features.forms.viewholders

import com.belsaro.ui.components.BelsaroFloatingHintEditText
import com.belsaro.ui.components.BelsaroSelectorInput
import com.belsaro.ui.features.forms.model.FormField

/** The hint of a text field: its title. */
internal val FormField.hintText: String get() = title

/** The text a text field shows: its value. */
internal val FormField.valueText: String get() = value

/** Sets the hint of the selector. */
internal fun BelsaroSelectorInput.setHint(text: String) {
    hint = text
}

/** Shows the picked value in the selector. */
internal fun BelsaroSelectorInput.setValueText(text: String?) {
    valueText = text
}

/** Shows [text] as the selector's error. */
internal fun BelsaroSelectorInput.setErrorText(text: String?) {
    errorText = text
}

/** Sets the floating hint of the input. */
internal fun BelsaroFloatingHintEditText.setHint(text: String) {
    hint = text
}

/** Sets the text of the input. */
internal fun BelsaroFloatingHintEditText.setText(value: String) {
    text = value
}

/** Shows [text] as the input's error. */
internal fun BelsaroFloatingHintEditText.setErrorText(text: String?) {
    errorText = text
}
