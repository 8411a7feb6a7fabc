/*
 * Handles the find-more-employers click by logging it, resetting the link item view model and
 * sliding back to the list screen.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.LinkItemNavigator

/**
 * Action for the "Find more employers" button.
 */
internal class FindMoreEmployersAction(
    private val fragment: LinkItemLoginFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.tracker.track(UserActionEvent.FIND_MORE_EMPLOYERS_CLICKED, emptyMap())
        // Reset runs before navigating, and the list screen is opened with IS_ROOT set to true.
        fragment.linkItemViewModel.reset()

        LinkItemNavigator.navigateSlideHorizontal(
            fragment.findNavController(),
            R.id.listFragment,
            bundleOf("IS_ROOT" to true)
        )
    }
}
