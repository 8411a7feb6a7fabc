/*
 * Holds a toast's text and an observable visibility flag. showTemporarily shows the message for
 * the given duration, then hides it.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.mutableStateOf
import kotlin.time.Duration
import kotlinx.coroutines.delay

internal class ToastState {
  /**
   * A plain field, not Compose state. Only a change to visible triggers recomposition.
   */
  var message: String = ""
  val visible = mutableStateOf(false)

  suspend fun showTemporarily(
    message: String,
    duration: Duration,
  ) {
    this.message = message
    visible.value = true

    delay(duration)

    visible.value = false
  }
}
