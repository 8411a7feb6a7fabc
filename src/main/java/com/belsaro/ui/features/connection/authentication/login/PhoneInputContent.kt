/*
 * Wraps a phone field's inputs and callbacks in a composable lambda that draws AuthFormPhoneField
 * with them unchanged, so the field can go anywhere a composable function is expected.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PhoneInputContent(
  val modifier: Modifier,
  val item: AuthFormField,
  val state: AuthTextFieldData,
  val code: String,
  val onValueChange: (String, String) -> Unit,
  val onFocus: () -> Unit,
  val onBlur: (String) -> Unit,
  val onCountryClick: () -> Unit
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    AuthFormPhoneField(
      modifier = modifier,
      item = item,
      state = state,
      code = code,
      onValueChange = onValueChange,
      onFocus = onFocus,
      onBlur = onBlur,
      onCountryClick = onCountryClick
    )
  }
}
