/*
 * Reacts to form results on the form screen. A dismissed form opens the success screen with a
 * slide-in transition. An error text is resolved to a string and sent to analytics.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.track

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.R
import com.belsaro.analytics.events.UserActionEvent
import com.belsaro.ui.LinkItemNavigator
import com.belsaro.ui.utils.FragmentUtils

internal class FormResultHandler(private val fragment: FormFragment) : (FormResultBase) -> Unit {
    override fun invoke(result: FormResultBase) {
        when (result) {
            is FormDismissedState -> {
                // Navigate only while the form screen is the current destination.
                if (FragmentUtils.isOnDestination(fragment, R.id.formFragment)) {
                    LinkItemNavigator.navigateSlideInRight(
                        fragment.findNavController(),
                        R.id.formSuccessFragment,
                        bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to fragment.contentLazy.value)
                    )
                }
            }
            is FormErrorText -> {
                val errorMessage = fragment.getString(result.textRes)
                // Resubmissions and first submissions log different events, and each event carries
                // the resolved message.
                if (fragment.viewModel.isResubmit) {
                    fragment.analytics.track(
                        UserActionEvent.FORM_SUBMISSION_ERROR_SHOWN,
                        mapOf("message" to errorMessage)
                    )
                } else {
                    fragment.analytics.track(
                        UserActionEvent.DOC_SUBMISSION_ERROR_SHOWN,
                        mapOf("message" to errorMessage)
                    )
                }
            }
        }
    }
}
