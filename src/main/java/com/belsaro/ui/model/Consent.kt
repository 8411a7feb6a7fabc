package com.belsaro.ui.model

import com.belsaro.data.network.responses.SdkConfigResponse

data class Consent internal constructor(
  private val about: SdkConfigResponse.Config.Internal.ConsentResponse.About?,
  private val auth: String,
  private val reauth: String,
  val docUpload: String,
  val questionnaire: String,
  private val passwordReset: String,
  private val userRecovery: String,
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
    about?.paragraph1?.replaceVariables(),
    about?.paragraph2?.replaceVariables(),
    about?.paragraph3?.replaceVariables()
  )

  /**
   * Recomputed on every access, unlike aboutText.
   */
  val reauthText: String
    get() = reauth.replaceVariables()

  val passwordResetText: String
    get() = passwordReset.replaceVariables()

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
