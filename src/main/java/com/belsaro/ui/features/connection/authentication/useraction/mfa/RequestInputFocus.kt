package com.belsaro.ui.features.connection.authentication.useraction.mfa

import com.belsaro.common.extensions.showKeyboard
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class RequestInputFocus(private val view: BelsaroFloatingHintEditText) : Runnable {
    override fun run() {
        // Opens the soft keyboard on the inner input field, not the wrapper view.
        view.binding.inputText.showKeyboard()
    }
}
