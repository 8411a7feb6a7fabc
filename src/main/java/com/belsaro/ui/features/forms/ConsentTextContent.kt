/*
 * Builds the consent paragraph for the form screen. It picks one of two consent templates, fills
 * in its variables, and turns the text into annotated text with link spans, which a clickable text
 * component then renders.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.model.Consent
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.bookWeight

@Composable
internal fun ConsentTextContent(fragment: FormFragment, consentTexts: Consent) {
    val linkBuilder = fragment.consentLinkBuilder.value
    // On resubmission the document-upload consent is used; otherwise the questionnaire consent is
    // used.
    val consentTemplate = if (fragment.viewModel.isResubmit) consentTexts.docUpload else consentTexts.questionnaire
    val text = consentTexts.replaceVariables(consentTemplate)
    val termsAnnotated = linkBuilder.buildConsentText(text, consentTexts, SpanStyle(AppColors.linkColor, fontWeight = FontWeight.bookWeight()))
    ConsentClickableText(config = termsAnnotated)
}
