/*
 * Makes consent text clickable. Each consent label found in the text gets the link style and a
 * string annotation tagged with the label itself. A click offset is then mapped back through that
 * tag to the action paired with the label. The label list is built once per call and shared by the
 * styling pass and the click handler, so both use the same pairs.
 */
package com.belsaro.ui.utils

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.track
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.model.Consent

internal class ConsentLinkBuilder(
    val trackEventManager: LinkEventTracker,
    val browser: CustomTabLauncher
) {
    fun buildConsentText(
        text: String,
        consent: Consent,
        linkStyle: SpanStyle
    ): ConsentClickableTextConfig {

        // Pairs each label with its click action. If two labels are equal, both tag the same
        // range, and the click handler resolves to the first pair.
        val linkMap = listOf(
            consent.termsLinkLabel to LegalTermsClick(this, consent),
            consent.privacyNoticeLinkLabel to PrivacyPolicyClick(this, consent),
            consent.disclaimersLinkLabel to DisclaimersClick(this, consent),
            consent.logoDisclaimerLinkLabel to {
                browser.open(consent.logoDisclaimerLinkUrl)
                trackEventManager.analytics.track(
                    UserActionEvent.THIRD_PARTY_LOGO_DISCLAIMER_CLICKED,
                    emptyMap()
                )
            }
        )

        val annotatedText = buildAnnotatedString {
            append(text)

            linkMap.forEachIndexed { _, (linkText, action) ->
                val start = text.indexOf(linkText)
                val end = start + linkText.length

                if (start >= 0 && end >= 0) {
                    addStyle(linkStyle, start, end)
                    addStringAnnotation(tag = linkText, annotation = "", start = start, end = end)
                }
            }
        }

        return ConsentClickableTextConfig(
            text = annotatedText,
            onClick = { offset ->
                val annotation = annotatedText
                    .getStringAnnotations(offset, offset)
                    .firstOrNull()

                val tag = annotation?.tag

                linkMap.find { it.first == tag }?.second?.invoke()
            }
        )
    }
}
