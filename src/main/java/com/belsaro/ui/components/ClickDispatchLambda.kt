package com.belsaro.ui.components

import android.view.View

/**
 * Adapts a View click listener to a no-argument callback; clicks are ignored when the listener is
 * null.
 */
internal class ClickDispatchLambda(
    val listener: View.OnClickListener?,
    val button: BelsaroButton,
) : () -> Unit {
  /**
   * Forwards a click to [listener], with [button] as the clicked view.
   */
  override fun invoke() {
    listener?.onClick(button)
  }
}
