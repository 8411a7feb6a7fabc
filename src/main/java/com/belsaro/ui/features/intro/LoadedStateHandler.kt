/*
 * Handles a logo load result: on success it shows the logo with the client name, then in every
 * case passes the result on to the loader state.
 */
package com.belsaro.ui.features.intro

import com.belsaro.ui.components.LinkItemIcon

internal class LoadedStateHandler(
    private val fragment: IntroFragment,
    private val url: String
) : Function1<Boolean, Unit> {
    override fun invoke(isLoaded: Boolean) {
        if (isLoaded) {
            fragment.binding.clientLogo.setLinkItemIcon(
                LinkItemIcon(url, fragment.viewModel.clientName)
            )
        }
        fragment.updateLoaderState(isLoaded)
    }
}
