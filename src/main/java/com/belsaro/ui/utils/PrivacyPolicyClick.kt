package com.belsaro.ui.utils

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.model.Consent

class PrivacyPolicyClick(
    private val presenter: ConsentLinkBuilder,
    private val links: Consent,
) : () -> Unit {

    /**
     * Opens the privacy notice link, then records the click with no event properties.
     */
    override fun invoke() {
        // Open in a custom tab
        presenter.browser.open(links.privacyNoticeUrl)

        // Track the click
        val trackEventManager = presenter.analytics.trackEventManager
        trackEventManager.track(UserActionEvent.PRIVACY_POLICY_CLICKED, emptyMap())
    }
}
