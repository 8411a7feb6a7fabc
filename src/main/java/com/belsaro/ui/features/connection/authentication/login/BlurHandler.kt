/*
 * Turns a field key into the form model's blur result for that field.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class BlurHandler(private val formState: AuthorisationListModel) :
    (String) -> AuthTextFieldData {
    override operator fun invoke(key: String) = formState.handleBlur(key)
}
