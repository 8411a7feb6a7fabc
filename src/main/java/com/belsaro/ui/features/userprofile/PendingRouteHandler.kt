/*
 * Callback that uses up the fragment's pending link item id once, then navigates to it after a
 * delay in the fragment's lifecycle scope.
 */
package com.belsaro.ui.features.userprofile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class PendingRouteHandler(
    private val fragment: UserProfileFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        val route = fragment.linkItemId
        if (route != null) {
            // The field is cleared before launching, so a second call does nothing instead of
            // navigating twice.
            fragment.linkItemId = null
            fragment.lifecycleScope.launch {
                DelayedNavigationJob(
                    fragment = fragment,
                    route = route,
                ).execute()
            }
        }
    }
}
