package com.belsaro.common.extensions

import android.view.View

/**
 * Locks a form that was just submitted: the focused input loses the focus and the keyboard is
 * hidden, so nothing is typed into it while the next screen opens.
 */
fun lockView(view: View) {
    view.findFocus()?.clearFocus()
    view.hideKeyboard()
}
