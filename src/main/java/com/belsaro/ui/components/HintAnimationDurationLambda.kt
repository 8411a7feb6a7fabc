/*
 * Reads the hint animation duration integer resource through the edit text, widened to Long.
 */
package com.belsaro.ui.components

import com.belsaro.R

private class HintAnimationDurationLambda(
    private val editText: BelsaroFloatingHintEditText,
) : () -> Long {
    override fun invoke() =
        editText.resources.getInteger(R.integer.arg_edit_text_hint_animation_duration).toLong()
}
