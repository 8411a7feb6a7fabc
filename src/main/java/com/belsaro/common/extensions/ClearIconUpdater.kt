/*
 * Shows the clear drawable on the right only while the text is not blank, so text of only spaces
 * hides it.
 */
package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import android.widget.EditText

internal class ClearIconUpdater(
    private val editText: EditText,
    private val clearDrawable: Drawable
) : () -> Unit {
    override fun invoke() {
        val right = if (editText.text.isBlank()) null else clearDrawable
        // Passing null for the other sides removes any other compound drawables too.
        editText.setCompoundDrawables(null, null, right, null)
    }
}
