/*
 * Forwards both strings to the form's setFieldValue and returns its text and error result
 * unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class SetValueForReference(val form: LoginFormViewModel) :
    Function2<String, String, AuthTextFieldData> {
    override fun invoke(rawValue: String, originalValue: String): AuthTextFieldData =
        form.setFieldValue(rawValue, originalValue)
}
