/*
 * Navigates from the given fragment to the linkItemLoginFragment destination, with no arguments or
 * navigation options.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.navigation.fragment.findNavController
import com.belsaro.R

internal class NavigateToLinkItemLogin(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(R.id.linkItemLoginFragment, null, null)
    }
}
