/*
 * Handles a logo click by tracking the logo-clicked event with no properties, then calling
 * hideDueToKeyboard(false) on the about bottom sheet state.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.UserActionEvent

internal class LogoClickLambda(val r: LinkItemLoginFragment) : () -> Unit {
  override fun invoke() {
      r.analytics.tracker.track(UserActionEvent.BELSARO_LOGO_CLICKED, emptyMap<String, Any>())
      r.loginViewModel.aboutBelsaroBottomSheetState.hideDueToKeyboard(false)
  }
}
