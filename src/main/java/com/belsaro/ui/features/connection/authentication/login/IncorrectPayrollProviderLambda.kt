/*
 * Tracks that the user flagged the payroll provider as incorrect, then hands the fragment to
 * handleNoLinkItemFlow with an empty user GUID.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.utils.handleNoLinkItemFlow

internal class IncorrectPayrollProviderLambda(
    val fragment: LinkItemLoginFragment
) : () -> Unit {
    override fun invoke() {
        fragment.analytics.tracker.track(UserActionEvent.INCORRECT_PAYROLL_PROVIDER_FLAGGED, emptyMap())
        handleNoLinkItemFlow(fragment, userGuid = "")
    }
}
