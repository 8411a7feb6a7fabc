/*
 * Click handler, usable wherever a () -> Unit is expected, that opens the privacy notice link and
 * then logs PRIVACY_POLICY_CLICKED with an empty property map.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.model.Consent

internal class PrivacyPolicyClick(
    private val presenter: ConsentLinkBuilder,
    private val links: Consent,
) : () -> Unit {

    override fun invoke() {
        // Open in a custom tab
        presenter.browser.open(links.privacyNoticeLinkUrl)

        // Track the click
        val trackEventManager = presenter.trackEventManager.analytics
        trackEventManager.track(UserActionEvent.PRIVACY_POLICY_CLICKED, emptyMap())
    }
}
