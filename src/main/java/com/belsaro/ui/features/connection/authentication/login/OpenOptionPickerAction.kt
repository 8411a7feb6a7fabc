/*
 * Click handler that slides in the option picker screen from the right using the fragment's
 * navigation controller, with no arguments.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator

internal class OpenOptionPickerAction(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {
    override fun invoke() {
        LinkItemNavigator.navigateSlideInRight(
            navController = fragment.findNavController(),
            destinationId = R.id.optionPickerFragment,
            arguments = null
        )
    }
}
