/*
 * Holds every argument of one login screen content call, including the three changed-flag words,
 * so Compose can replay that call later as a (Composer, Int) function. The file suppresses
 * invisible-member and invisible-reference errors so it can refer to runtime declarations that are
 * not normally accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.data.network.responses.DataPartner
import com.belsaro.ui.components.ConsentClickableTextConfig

// Re-runs the login screen composable with the same arguments when its recompose scope restarts.
class LoginContentLambda(
  val scrollState: ScrollState,
  val dataPartner: DataPartner,
  val primaryText: String,
  val formState: LoginFormState,
  val secondaryText: String,
  val loading: Boolean,
  val submitEnabled: Boolean,
  val consentClickableTextConfig: ConsentClickableTextConfig,
  val showHeader: Boolean,
  val showBackButton: Boolean,
  val showLogo: Boolean,
  val showFooter: Boolean,
  val showHelp: Boolean,
  val onSubmitClick: () -> Unit,
  val onBackClick: () -> Unit,
  val onCloseClick: () -> Unit,
  val onHelpClick: () -> Unit,
  val onForgotClick: () -> Unit,
  val onLogoClick: () -> Unit,
  val onConsentClick: () -> Unit,
  val consentBarConfig: Function3<Any?, Any?, Any?, Unit>,
  val changed: Int,
  val changed1: Int,
  val changed2: Int
) : (Composer, Int) -> Unit {
  /**
   * The force argument from the restarting scope is not passed on; only the stored flag words are
   * used.
   */
  override fun invoke(composer: Composer, force: Int) {
      // OR-ing 1 into the first flag word sets its lowest bit, which Compose reads as forcing
      // recomposition, so a stored value of 6 becomes 7; updateChangedFlags then adjusts each
      // word's per-parameter bits before reuse.
      loginScreenContent(
          scrollState, dataPartner, primaryText, formState, secondaryText, loading, submitEnabled,
          consentClickableTextConfig, showHeader, showBackButton, showLogo, showFooter, showHelp,
          onSubmitClick, onBackClick, onCloseClick, onHelpClick, onForgotClick, onLogoClick, onConsentClick,
          consentBarConfig, composer,
          updateChangedFlags(changed or 1), updateChangedFlags(changed1), updateChangedFlags(changed2)
      )
  }
}
