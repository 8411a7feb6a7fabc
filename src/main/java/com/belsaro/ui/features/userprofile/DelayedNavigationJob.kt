/*
 * Waits 400 ms, then opens the given route only if the fragment is still on the user profile
 * destination.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.R
import com.belsaro.ui.utils.isOnDestination
import kotlinx.coroutines.delay

internal class DelayedNavigationJob(private val fragment: UserProfileFragment, private val route: String) {
    suspend fun execute() {
        delay(400)

        if (fragment.isOnDestination(R.id.userProfileFragment)) {
            fragment.openLinkItem(route)
        }
    }
}
