package com.belsaro.ui.features.connection.error

import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.utils.Event

internal class SuccessfullyRemovedNavigator(private val fragment: LinkItemErrorFragment) : (Any?) -> Unit {
    /**
     * Navigates at most once per event. A null value or an already handled event does nothing; any
     * other value (the removal's ErrorState) navigates.
     */
    override fun invoke(value: Any?) {
        (if (value is Event<*>) value.getContentIfNotHandled() else value)?.let {
            LinkItemNavigator.navigateSlideHorizontal(fragment.findNavController(), R.id.successfullyRemovedFragment, null)
        }
    }
}
