package com.belsaro.ui.model

import com.belsaro.data.network.responses.SdkConfigResponse

data class Consent internal constructor(
  private val _about: SdkConfigResponse.Config.Internal.ConsentResponse.About?,
  private val _auth: String,
  private val _reauth: String,
  private val _docUpload: String,
  private val _questionnaire: String,
  private val _passwordReset: String,
  private val _userRecovery: String,
  private val termsUrl: String,
  private val termsLabel: String,
  private val privacyNoticeUrl: String,
  private val privacyNoticeLabel: String,
  private val disclaimersUrl: String,
  private val disclaimersLabel: String,
  private val logoDisclaimerUrl: String,
  private val logoDisclaimerLabel: String
) {

  /**
   * Built once at construction; a null about config leaves every paragraph null.
   */
  val aboutText: About = About(
    _about?.paragraph1?.replaceVariables(),
    _about?.paragraph2?.replaceVariables(),
    _about?.paragraph3?.replaceVariables()
  )

  /**
   * Recomputed on every access, unlike aboutText.
   */
  val reauthText: String
    get() = _reauth.replaceVariables()

  val passwordResetText: String
    get() = _passwordReset.replaceVariables()

  /**
   * Replacements run in sequence, so a label containing a later placeholder is substituted too.
   * Example: "See $terms" with termsLabel "Terms" becomes "See Terms".
   */
  private fun String.replaceVariables(): String =
    this.replace("\$terms", termsLabel)
      .replace("\$privacy_notice", privacyNoticeLabel)
      .replace("\$disclaimers", disclaimersLabel)
      .replace("\$logo_disclaimer", logoDisclaimerLabel)
}
