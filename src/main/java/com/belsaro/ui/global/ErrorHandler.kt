/*
 * Turns a Throwable event into navigation for the fragment it was built with, acting only while
 * that fragment is on the containerId destination. It hides the keyboard first, then either opens
 * the token-expired screen or writes the error into the shared AccountViewModel before opening the
 * error screen.
 */
package com.belsaro.ui.global

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.global.models.AccountViewModel
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.belsaro.ui.utils.Event
import com.belsaro.ui.utils.isOnDestination

/**
 *  Handles error events by routing them to the error or token-expired screen
 */
internal class ErrorHandler(
    val fragment: Fragment,
    val containerId: Int,
    val internalErrorModel: AccountViewModel
) : BelsaroComponent {
    /**
     *  @param event error event that we should trigger
     *  @param allowNetworkError whether an ErrorTypeUnsupported error opens the token-expired screen
     */
    fun handleErrorEvent(event: Event<out Throwable?>, allowNetworkError: Boolean) {
        // Returning here skips getContentIfNotHandled, so the event is left for a later call.
        if (!fragment.isOnDestination(containerId)) {
            return
        }
        event.getContentIfNotHandled()?.let { throwable ->
            fragment.view?.let {
                it.hideKeyboard()
            }

            if (allowNetworkError && throwable is ErrorTypeUnsupported) {
                fragment.findNavController()
                    .navigate(R.id.tokenExpireFragment)
            } else {
                // The model comes from the activity's ViewModelStore through errorModelLazy, so
                // other fragments of that activity see this throwable and state.
                internalErrorModel
                    .apply {
                        pendingAccounts.value = throwable
                        loading.value = true
                        initialized = false
                    }

                fragment.findNavController().navigate(R.id.errorFragment)
            }
        }
    }
}
