/*
 * Wires a clear button onto a BelsaroEditText using its end compound drawable. ClearIconUpdater
 * shows or hides that icon once at setup, after every text change and on every focus change. A
 * touch listener treats touches in the right padding area as taps on the icon, and
 * ClearButtonClickAction then clears the field.
 */
package com.belsaro.common.extensions

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.belsaro.ui.components.BelsaroEditText

internal fun BelsaroEditText.attachClearButton(onFocusChange: ((View, Boolean) -> Unit)?, onClear: () -> Unit) {
    // Index 2 of compoundDrawablesRelative is the end drawable; without one, nothing is wired.
    compoundDrawablesRelative[2]?.let { setupClearButton(onFocusChange, onClear, it) }
}

internal fun BelsaroEditText.setupClearButton(onFocusChange: ((View, Boolean) -> Unit)?, onClear: () -> Unit, clearDrawable: Drawable) {
    val updateRightDrawable = ClearIconUpdater(this, clearDrawable)
    updateRightDrawable()
    addTextChangedListener(TextChangeListener(AfterTextChangedAction(updateRightDrawable)))

    // This replaces any existing focus listener, so the caller's listener is passed in and run
    // after the icon update.
    setOnFocusChangeListener { view, hasFocus -> handleFocusChange(updateRightDrawable, onFocusChange, view, hasFocus) }
    onRightDrawableClicked(ClearButtonClickAction(onClear, this))
}

internal fun BelsaroEditText.onRightDrawableClicked(onClicked: (ClearButtonClickAction)) {
    setOnTouchListener { view, event -> onRightDrawableTouch(onClicked, this, view, event) }
}

private fun handleFocusChange(updateRightDrawable: () -> Unit, onFocusChange: ((View, Boolean) -> Unit)?, view: View, hasFocus: Boolean) {
    updateRightDrawable()
    onFocusChange?.invoke(view, hasFocus)
}

private fun onRightDrawableTouch(
    onClicked: (EditText) -> Unit,
    editText: EditText,
    view: View,
    event: MotionEvent
): Boolean {
    if (view !is EditText) return false
    // The tap zone is the right padding plus the drawable, because totalPaddingRight includes the
    // drawable's width and its padding.
    if (event.x >= view.width - view.totalPaddingRight) {
        if (event.action == MotionEvent.ACTION_UP) onClicked(editText)
        // Every event in the zone is consumed, not only ACTION_UP, so the field's own touch
        // handling never sees a press on the icon.
        return true
    }
    return false
}
