/*
 * Clears the field when its icon is tapped. It runs onClear first, then empties the text and
 * removes all compound drawables. If the field was unfocused, it also focuses the field, fires its
 * click listener and shows the keyboard. The EditText argument is ignored in favour of the stored
 * field.
 */
package com.belsaro.common.extensions

import android.widget.EditText
import com.belsaro.ui.components.BelsaroEditText

internal class ClearButtonClickAction(
    private val onClear: () -> Unit,
    private val editText: BelsaroEditText
) : (EditText) -> Unit {
    override fun invoke(it: EditText) {
        onClear()
        editText.text?.clear()
        editText.setCompoundDrawables(null, null, null, null)

        if (!editText.hasFocus()) {
            editText.requestFocus()
            editText.callOnClick()
            editText.showKeyboard()
        }
    }
}
