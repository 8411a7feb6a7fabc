/*
 * Pairs an optional error text with a login state, which state and message return unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.ui.global.models.UiString

data class AuthFieldError(
  val text: UiString?,
  val status: LoginState,
) {
  val state: LoginState get() = status
  val message: UiString? get() = text
}
