/*
 * Watches edits to a floating-hint field. When its input text no longer matches its stored text,
 * it clears the stored text, reports the new string to the listener and animates the hint.
 */
package com.belsaro.ui.components

import android.text.Editable
import android.text.TextWatcher

internal class FloatingHintTextWatcher(
    private val editText: BelsaroFloatingHintEditText
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editText.inputTextOf() != editText.text) {
            editText.text = null
            editText.valueChangeListener?.invoke(s.toString())
            editText.animateHint(true)
        }
    }
}
