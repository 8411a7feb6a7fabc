/*
 * Draws an ErrorState onto the error fragment's views and, on the first render for the shared
 * AccountViewModel, reports the error outward. The view part picks either the logo with an overlay
 * icon or the centered icon, a large or a medium title, and then sets the message, the
 * details-button visibility and the try-again label. It then builds the details string from the
 * error view model and stores it in the account view model's message. Both the LinkError sent to
 * the host's onError callback and the analytics event carry that string. The initialized flag on
 * that view model keeps later renders from reporting again.
 */
package com.belsaro.ui.features.common.error

import androidx.core.view.isVisible
import com.belsaro.LinkError
import com.belsaro.analytics.trackError
import com.belsaro.common.extensions.makeVisibleAndApply
import com.belsaro.common.extensions.setUiText
import com.belsaro.ui.global.models.AccountViewModel
import com.belsaro.ui.global.models.CallbackUndefinedError
import com.belsaro.ui.global.models.CardIssuerUnavailableError
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.EhUnsupportedItem
import com.belsaro.ui.global.models.ErrorTypeNetworkA
import com.belsaro.ui.global.models.ErrorTypeNoInternet
import com.belsaro.ui.global.models.ErrorTypeTimeout
import com.belsaro.ui.global.models.ErrorTypeUnsupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.model.DdsErrorCode
import com.belsaro.ui.model.EhUnsupportedIssue
import java.io.IOException

internal class ErrorStateRenderer(val fragment: ErrorFragment) : (ErrorState) -> Unit {
    override fun invoke(errorState: ErrorState) {
        val errorVm: AccountViewModel
        fragment.binding.apply {
            val logo = errorState.logo
            // With a logo, the icon is drawn over it inside logosBox and the centered icon is
            // hidden; without one, only the centered icon shows, so just one icon view is visible.
            if (logo != null) {
                logosBox.isVisible = true
                logoView.bind(logo)
                iconOverLogoView.setImageResource(errorState.iconResId)
                centerIconView.isVisible = false
            } else {
                logosBox.isVisible = false
                centerIconView.makeVisibleAndApply { setImageResource(errorState.iconResId) }
            }
            // Only one of the two title labels is visible, and both get the same title text.
            if (errorState.showLargeTitle) {
                largeTitleLabel.makeVisibleAndApply { setUiText(fragment.requireContext(), errorState.title) }
                mediumTitleLabel.isVisible = false
            } else {
                largeTitleLabel.isVisible = false
                mediumTitleLabel.makeVisibleAndApply { setUiText(fragment.requireContext(), errorState.title) }
            }
            description.setUiText(fragment.requireContext(), errorState.message)
            errorDetailsButton.isVisible = errorState.showErrorDetailsButton
            btnTryAgain.text = fragment.getString(errorState.tryAgainButtonTextResId)
            val errorVm2 = fragment.errorViewModel
            // Details come from the error view model's current errorState value and are null when
            // that value is null or carries no errorDetails.
            val errorDetails = errorVm2.errorState.value
                ?.buildErrorDetails(
                    accountId = errorVm2.appState.accountId.value,
                    userId = errorVm2.belsaroApi.userId
                )
            // Stored before the report below so that the LinkError and the analytics event both
            // read this string through message.value.
            fragment.accountViewModel.value.message.value = errorDetails
            val errorMessage = errorState.message.asText(fragment.requireContext())
            errorVm = fragment.accountViewModel.value
            // The error is reported to the host and to analytics only once
            if (!errorVm.initialized) {
                val err = errorVm.errorLiveData.value
                val errorType: LinkError.Type
                // Maps the stored error to a LinkError type: singleton errors are matched by
                // equality against their INSTANCE, the others by type, and anything unmatched
                // becomes GENERIC.
                errorType = when (err) {
                    is EhUnsupportedItem -> {
                        when ((err as EhUnsupportedItem).issue) {
                            EhUnsupportedIssue.GIG_UNSUPPORTED -> LinkError.Type.GIG_ITEMS_NOT_SUPPORTED
                            EhUnsupportedIssue.BENEFITS_UNSUPPORTED -> LinkError.Type.BENEFITS_ITEMS_NOT_SUPPORTED
                        }
                    }

                    is InvalidAccountId -> LinkError.Type.INVALID_ACCOUNT_ID
                    CallbackUndefinedError.INSTANCE -> LinkError.Type.CALLBACK_UNDEFINED
                    is DdsConfigNotCompatible -> LinkError.Type.INCOMPATIBLE_DDS_CONFIG
                    is DdsNotSupported -> LinkError.Type.DDS_NOT_SUPPORTED
                    CardIssuerUnavailableError.INSTANCE -> LinkError.Type.CARD_ISSUER_UNAVAILABLE
                    ErrorTypeNoInternet.INSTANCE -> LinkError.Type.INVALID_DDS_CONFIG
                    ErrorTypeNetworkA.INSTANCE -> LinkError.Type.INVALID_ITEMS
                    ErrorTypeTimeout.INSTANCE -> LinkError.Type.INVALID_USER_TOKEN
                    is ErrorTypeUnsupported -> LinkError.Type.EXPIRED_USER_TOKEN
                    else -> LinkError.Type.GENERIC
                }
                val linkError = LinkError(
                    errorType,
                    errorMessage,
                    errorVm.message.value,
                )
                // The host callback is optional; with no onError set, only analytics receives the
                // error.
                errorVm.config.onError?.invoke(linkError)
                // A separate analytics code is chosen by type, in the order listed, so a listed
                // error type matches before the IOException branch, and anything else is reported
                // as "generic".
                val errorCode = when (val error = errorVm.errorLiveData.value) {
                    is ErrorTypeTimeout -> "invalid_user_token"
                    is ErrorTypeNoInternet -> "invalid_dds_config"
                    is ErrorTypeNetworkA -> "invalid_items"
                    is InvalidAccountId -> "invalid_account_id"
                    is CallbackUndefinedError -> "callback_undefined"
                    is CardIssuerUnavailableError -> "card_issuer_unavailable"
                    is ErrorTypeUnsupported -> "expired_user_token"
                    is DdsNotSupported -> DdsErrorCode.NOT_SUPPORTED.code
                    is DdsConfigNotCompatible -> DdsErrorCode.CONFIG_INCOMPATIBLE.code
                    is EhUnsupportedItem -> error.issue.code
                    is IOException -> "request_timeout"
                    else -> "generic"
                }
                errorVm.analytics.trackError(errorCode, errorMessage, errorVm.message.value)
                // Set only after both reports, so the block above runs once per AccountViewModel
                // instance.
                errorVm.initialized = true
            }
        }
    }
}
