/*
 * Runnable posted after the input view is created that finds its inner text field and shows the
 * keyboard for it.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import android.widget.EditText
import com.belsaro.R
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class RequestInputFocus(private val view: BelsaroFloatingHintEditText) : Runnable {
    override fun run() {
        view.findViewById<EditText>(R.id.inputText).showKeyboard()
    }
}
