/*
 * Creates a new FloatingHintHelper for the captured edit text on each invocation.
 */
package com.belsaro.ui.components

private class EditTextFactoryLambda(
  private val editText: BelsaroFloatingHintEditText
) : Function0<FloatingHintHelper> {
  override fun invoke(): FloatingHintHelper {
    return FloatingHintHelper(editText)
  }
}
