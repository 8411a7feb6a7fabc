/*
 * Configures one login input view from a server-described field and its validation state, and is
 * used as a function applied to that view. It sets the accessibility description, hint, keyboard
 * type, error and text, then wraps each callback so that it reports this binder's fieldId.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.view.inputmethod.EditorInfo
import com.belsaro.common.extensions.resolveText
import com.belsaro.data.network.responses.AuthFieldType
import com.belsaro.data.network.responses.ListResponse.DataPartner.AuthField
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class AuthFieldBinder(
    private val fieldId: String,
    private val fieldData: AuthField,
    private val state: ValidationState,
    private val onFocus: () -> Unit,
    private val passwordRevealed: Boolean,
    private val onValueChange: (fieldId: String, value: String) -> Any?,
    private val onBlur: (fieldId: String) -> Any?,
    private val onPasswordDisplayChange: (fieldId: String, isVisible: Boolean) -> Unit,
) : (BelsaroFloatingHintEditText) -> Unit {
    override fun invoke(textInput: BelsaroFloatingHintEditText) {
        textInput.setInputContentDescription(fieldId.authFieldId())

        textInput.setHint(fieldData.label)

        // Maps the field type to keyboard flags: EMAIL gives text with the email variation,
        // PASSWORD gives text with password masking, and NUMBER gives the numeric pad. Any other
        // type gets plain text.
        val type =
            when (fieldData.type) {
                AuthFieldType.EMAIL -> EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                AuthFieldType.NUMBER -> EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_VARIATION_NORMAL
                AuthFieldType.PASSWORD -> EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                else -> EditorInfo.TYPE_CLASS_TEXT
            }

        textInput.setInputType(type)

        val errorText = state.error?.let { textInput.context.resolveText(it) }

        textInput.setErrorText(errorText)

        // The stored text is written before the value-change listener below is attached.
        textInput.setText(state.text)

        textInput.setValueChangeListener { v -> onValueChange(fieldId, v) }

        textInput.setOnBlurListener { onBlur(fieldId) }

        textInput.setOnFocusListener(onFocus)

        // The reveal state and the toggle listener are set only for password fields.
        if (fieldData.type == AuthFieldType.PASSWORD) {
            textInput.setPasswordRevealed(passwordRevealed)
            textInput.setPasswordDisplayChangeListener { v -> onPasswordDisplayChange(fieldId, v) }
        }
    }
}
