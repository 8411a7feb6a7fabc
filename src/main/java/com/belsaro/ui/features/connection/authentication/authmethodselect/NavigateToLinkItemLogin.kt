/*
 * A () -> Unit object that, when invoked, navigates the fragment's nav controller to the link item
 * login destination through LinkItemNavigator's horizontal slide, passing no arguments.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

internal class NavigateToLinkItemLogin(private val fragment: AuthMethodSelectFragment) : Function0<Unit> {
    override fun invoke() {
        LinkItemNavigator.navigateSlideHorizontal(
            navController = fragment.findNavController(),
            destinationId = R.id.linkItemLoginFragment,
            arguments = null,
        )
    }
}
