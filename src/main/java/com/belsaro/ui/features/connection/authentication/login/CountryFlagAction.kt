/*
 * Adapts the form's setFieldValue into a function of field id and value, returning its result.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class CountryFlagAction(
    private val form: AuthorisationListModel
) : (String, String) -> AuthTextFieldData {
    override fun invoke(
        id: String,
        value: String
    ): AuthTextFieldData {
        return form.setFieldValue(id, value)
    }
}
