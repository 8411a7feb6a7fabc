/*
 * Creates a new FloatingHintListener bound to the stored edit text on every invocation.
 */
package com.belsaro.ui.components

class FloatingHintListenerFactoryLambda(private val editText: BelsaroFloatingHintEditText) :
    () -> FloatingHintListener {
  override fun invoke(): FloatingHintListener = FloatingHintListener(editText)
}
