package com.belsaro

import androidx.navigation.NavController
import androidx.navigation.findNavController

internal class NavControllerProvider(private val activity: BelsaroMainActivity) :
    () -> NavController {
    /**
     * Looks the controller up on every call, so call this only once the activity's layout contains
     * navHost.
     */
    override fun invoke(): NavController {
        val navHostFragment =
            activity.findNavController(R.id.navHost)
        return navHostFragment
    }

}
