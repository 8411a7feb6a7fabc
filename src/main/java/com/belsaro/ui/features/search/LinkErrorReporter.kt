/*
 * When invoked, this reports the session's current issue to the configured error listener, if one
 * exists. It first maps the connection status to a LinkError type and pairs it with the subtitle.
 * It then logs the issue code and subtitle through the screen event manager.
 */
package com.belsaro.ui.features.search

import com.belsaro.LinkError
import com.belsaro.ui.model.ConnectionStatusModel

internal class LinkErrorReporter(
    private val session: DdsIssueViewModel,
    private val subtitle: String
) : () -> Unit {
    override fun invoke() {
        session.appState.config.onError?.let { errorListener ->
            val unsupportedReason = when (session.currentIssue) {
                ConnectionStatusModel.NOT_SUPPORTED -> LinkError.Type.DDS_NOT_SUPPORTED
                ConnectionStatusModel.CONFIG_INCOMPATIBLE -> LinkError.Type.INCOMPATIBLE_DDS_CONFIG
            }
            errorListener(LinkError(unsupportedReason, subtitle))
        }

        // Logging runs whether or not an error listener is configured.
        session.screenEventManager.logError(session.currentIssue.code, subtitle, null)
    }
}
