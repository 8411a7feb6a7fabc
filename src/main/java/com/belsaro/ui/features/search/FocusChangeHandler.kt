/*
 * On gaining focus, logs a search focus event, switches the state holder to search mode and
 * configures the back button; losing focus does nothing.
 */
package com.belsaro.ui.features.search

import com.belsaro.analytics.events.UserActionEvent

internal class FocusChangeHandler(private val controller: SearchController) : (Boolean) -> Unit {
  override fun invoke(hasFocus: Boolean) {
    if (hasFocus) {
      controller.trackEventManager.tracker.track(UserActionEvent.SEARCH_FOCUS, emptyMap())
      controller.stateHolder.setMode(SearchMode.SEARCH)
      controller.configureBackButton()
    }
  }
}
