/*
 * Slides the option picker fragment in from the right, with no arguments. It finds the
 * NavController through the fragment. That lookup throws IllegalStateException if the fragment is
 * not hosted by a navigation host.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

/**
 * Action that navigates to option picker fragment.
 */
internal class NavigateToOptionPickerAction(
    val fragment: UserVerificationFragment
) : Function0<Unit> {
    override fun invoke() {
        LinkItemNavigator.navigateSlideInRight(
            navController = fragment.findNavController(),
            destinationId = R.id.optionPickerFragment,
            arguments = null
        )
    }
}
