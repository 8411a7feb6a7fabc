/*
 * Text-change callback that writes each new password value into the view model's passwordFlow.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

internal class PasswordChangeFunction(
    private val receiver: NewPasswordViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        receiver.passwordFlow.value = value
    }
}
