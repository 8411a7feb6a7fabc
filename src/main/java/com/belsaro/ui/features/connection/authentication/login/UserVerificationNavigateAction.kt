/*
 * Each call navigates from the verification fragment's nav controller to the country list
 * destination through LinkItemNavigator.navigateSlideInRight, passing no arguments.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.navigation.fragment.findNavController

import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

internal class UserVerificationNavigateAction(
    private val fragment: UserVerificationFragment,
) : () -> Unit {
    override fun invoke() {
        LinkItemNavigator.navigateSlideInRight(
            navController = fragment.findNavController(),
            destinationId = R.id.countryListFragment,
            arguments = null
        )
    }
}
