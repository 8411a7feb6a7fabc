/*
 * Validates each new text for one field key and shows the resulting error, resolved against the
 * input's context, on that same input.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class ErrorTextValidatorLambda(
    val validator: Function2<String, String, Any>,
    val fieldKey: String,
    val textInput: BelsaroFloatingHintEditText
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        // The validator's result is cast to AuthTextFieldData, so any other return type throws
        // ClassCastException here.
        val validationError = (validator.invoke(fieldKey, newText) as AuthTextFieldData).error
        // A null error yields a null message, which is passed on as is.
        val errorMessage = if (validationError != null) resolveText(textInput.context, validationError) else null
        textInput.setErrorText(errorMessage)
    }
}
