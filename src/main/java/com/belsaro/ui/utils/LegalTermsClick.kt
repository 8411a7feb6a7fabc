/*
 * Click handler, usable wherever a () -> Unit is expected, that opens the terms link and then logs
 * LEGAL_TERMS_CLICKED with an empty property map.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.model.Consent

internal class LegalTermsClick(
    private val presenter: ConsentLinkBuilder,
    private val links: Consent,
) : () -> Unit {

    override fun invoke() {
        // Open in a custom tab
        presenter.browser.open(links.termsLinkUrl)

        // Track the click
        val trackEventManager = presenter.trackEventManager.analytics
        trackEventManager.track(UserActionEvent.LEGAL_TERMS_CLICKED, emptyMap())
    }
}
