/*
 * Supplies a fresh FloatingHintSpec for the wrapped text on every invocation.
 */
package com.belsaro.ui.components

internal class HintEditTextFactory(
    private val text: BelsaroFloatingHintEditText
) : () -> FloatingHintSpec {
    override fun invoke(): FloatingHintSpec {
        return FloatingHintSpec(text)
    }
}
