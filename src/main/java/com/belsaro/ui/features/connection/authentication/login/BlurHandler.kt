package com.belsaro.ui.features.connection.authentication.login

class BlurHandler(private val formState: AuthorisationListModel) :
    (String) -> AuthTextFieldData {
    /**
     * Binds handleBlur to formState, so callers pass only the field key.
     */
    override operator fun invoke(key: String) = handleBlur(formState, key)
}
