/*
 * Runnable that finds the inner EditText with id inputText inside the floating-hint field and
 * shows the keyboard for it.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword

import android.widget.EditText
import com.belsaro.R
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.ui.components.BelsaroFloatingHintEditText

class FocusTextRunnable(
    private val editText: BelsaroFloatingHintEditText
) : Runnable {
    override fun run() {
        // The lookup searches only editText's own view hierarchy, so inputText must be a
        // descendant of that field.
        editText.findViewById<EditText>(R.id.inputText).showKeyboard()
    }

}
