package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroFloatingHintEditText

/**
 * Updates the error text on the input from the current validation state of the given key.
 */
internal class ErrorTextUpdater(
    private val resultProvider: (String) -> ValidationState,
    private val key: String,
    private val textInput: BelsaroFloatingHintEditText,
) : () -> Unit {
    /**
     * Reads the validation state on each call, so the input always matches the current result for
     * this key.
     */
    override fun invoke() {
        val result = resultProvider(key)
        // A null error clears any error text already shown.
        textInput.setErrorText(
            if (result.error != null) {
                textInput.context.resolveText(result.error)
            } else {
                null
            }
        )
    }
}
