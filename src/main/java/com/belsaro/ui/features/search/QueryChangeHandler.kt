/*
 * On each query change, runs the search, then fades the placeholder over 100 ms to fully visible
 * for a blank query such as "  " and hidden otherwise.
 */
package com.belsaro.ui.features.search

import android.animation.ObjectAnimator
import android.view.View

internal class QueryChangeHandler(private val controller: SearchController) : (String) -> Unit {
  override fun invoke(it: String) {
    controller.performSearch(it)
    val alpha = if (it.isBlank()) 1f else 0f
    ObjectAnimator.ofFloat(controller.binding.searchPlaceholder, View.ALPHA, alpha).apply {
      duration = 100L
      startDelay = 0L
      start()
    }
  }
}
