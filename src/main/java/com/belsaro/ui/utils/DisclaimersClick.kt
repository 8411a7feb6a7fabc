/*
 * Click handler, usable wherever a () -> Unit is expected, that opens the disclaimers link and
 * then logs DISCLAIMERS_CLICKED with no properties.
 */
package com.belsaro.ui.utils

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.analytics.track
import com.belsaro.ui.model.Consent

internal class DisclaimersClick(
    private val presenter: ConsentLinkBuilder,
    private val links: Consent,
) : () -> Unit {

    override fun invoke() {
        presenter.browser.open(links.disclaimersLinkUrl)

        val trackEventManager = presenter.trackEventManager.analytics
        trackEventManager.track(UserActionEvent.DISCLAIMERS_CLICKED, emptyMap())
    }
}
