/*
 * Binds one phone field of the login form to a phone input view. It sets the content description,
 * country, hint, text and error from the field and its state, and sends focus, blur, value and
 * country-button events back to the form. Blur and value events carry the field's key, so the form
 * can tell which field changed.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.common.extensions.resolveText
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.ComponentView

internal class PhoneInputBinder(
  val field: AuthFormField,
  val code: String,
  val item: DataPartner.AuthField,
  val state: AuthTextFieldData,
  val onFocus: () -> Unit,
  val onBlur: (String) -> Any?,
  val key: String,
  val onValueChange: (String, String) -> Any?,
  val onCountryClick: () -> Unit,
  ) : Function1<ComponentView, Unit> {

  override fun invoke(phoneInput: ComponentView) {
    phoneInput.setInputContentDescription(field.id.authFieldId())
    phoneInput.setCountry(code)
    phoneInput.setHint(item.label)
    phoneInput.setText(state.text)
    // A null error clears the shown error; any other error is resolved to text with the view's
    // context.
    phoneInput.setValidationErrorText(state.error?.let { phoneInput.context.resolveText(it) })
    phoneInput.setOnFocusListener(onFocus)
    phoneInput.setOnBlurListener {
      // The form checks the field by its key.
      onBlur(key)
    }
    // Listens for value changes
    phoneInput.setValueChangeListener(listener = {
      onValueChange(key, it)
    })
    // The country callback is wrapped as a click listener.
    phoneInput.setLocaleButtonClickListener(FunctionClickListener(onCountryClick))
  }
}
