/*
 * Turns the three about-text paragraphs of the session's consent profile into clickable text
 * configs for AboutBottomSheet. Links are styled in the link colour at normal weight. The state
 * also exposes the event logger the sheet tracks with.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventLogger
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.model.Consent
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.utils.ConsentLinkBuilder

internal class AboutSheetState(
    config: LinkSession,
    private val consentClickHandler: ConsentLinkBuilder,
    val screenEventManager: ConnectionEventLogger,
) : BottomSheetController() {

    /**
     * Declared before the three text fields because initializers run in order; placed after them
     * it would still be null inside buildText, and every paragraph would be null.
     */
    private val legalContent: Consent? = config.profile

    val titleText = legalContent?.aboutText?.paragraph1.buildText()
    val descriptionText = legalContent?.aboutText?.paragraph2.buildText()
    val footerText = legalContent?.aboutText?.paragraph3.buildText()

    /**
     * Yields null when either the paragraph or the consent profile is missing, which makes the
     * sheet hide that paragraph.
     */
    private fun String?.buildText(): ConsentClickableTextConfig? {
        return this?.let { paragraph ->
            legalContent?.let { legal ->
                consentClickHandler.buildConsentText(
                    text = paragraph,
                    consent = legal,
                    linkStyle = SpanStyle(color = AppColors.link, fontWeight = FontWeight.Normal),
                )
            }
        }
    }
}
