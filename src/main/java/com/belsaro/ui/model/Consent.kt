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

  // Labels and URLs of the consent links, for the builder that makes them clickable
  internal val termsLinkLabel: String get() = termsLabel
  internal val termsLinkUrl: String get() = termsUrl
  internal val privacyNoticeLinkLabel: String get() = privacyNoticeLabel
  internal val privacyNoticeLinkUrl: String get() = privacyNoticeUrl
  internal val disclaimersLinkLabel: String get() = disclaimersLabel
  internal val disclaimersLinkUrl: String get() = disclaimersUrl
  internal val logoDisclaimerLinkLabel: String get() = logoDisclaimerLabel
  internal val logoDisclaimerLinkUrl: String get() = logoDisclaimerUrl

  /** The consent text of the login form, with the legal labels filled in. */
  internal val authText: String get() = auth.replaceVariables()

  /** The consent text of the user verification (login help) form, with the legal labels filled in. */
  internal val userRecoveryText: String get() = userRecovery.replaceVariables()

  /** [text] with the legal labels filled in, as the form's consent text shows it. */
  internal fun replaceVariables(text: String): String = text.replaceVariables()
}
