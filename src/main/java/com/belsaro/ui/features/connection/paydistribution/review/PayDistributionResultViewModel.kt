/*
 * Builds the pay distribution result screen state and publishes it through the result LiveData.
 * onSelectedItemChanged and onResult read the selected link item, user name, account, distribution
 * outcome, error mapping and edit flow from the injected AppState and LinkSession, then pass them
 * to updateUiState. updateUiState produces one of two shapes. A partial outcome gets a partial
 * icon and a PartialError with success and failure messages; any other outcome gets an icon and
 * title chosen by the edit flow.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.LinkSession
import com.belsaro.data.network.responses.cardsPd
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import org.koin.core.component.inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.R
import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.responses.Account
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionActionBase
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditType
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.ErrorMessageFormatter

internal class PayDistributionResultViewModel(
    private val api: LinkRepository,
) : ViewModel(), BelsaroComponent {
    /**
     * Assigned through value, which LiveData only allows on the main thread, so updateUiState and
     * its callers must run there.
     */
    val result = MutableLiveData<PayDistributionSuccessUiState>()

    @Suppress("LongMethod")
    fun updateUiState(
        linkItem: DataPartner,
        companyName: String,
        account: Account?,
        actionResponse: PayDistributionActionBase?,
        errorMapping: Map<String, ErrorMapping>,
        specificFlow: PayDistributionEditType,
    ) {
        if (actionResponse is PartialPd) {
            // getValue throws when the partial outcome's code has no entry in the mapping, so
            // every PartialPd code must be present.
            val errorMapping = errorMapping.getValue(actionResponse.code)
            // Only cardsPd == true counts as a card failure; false or null count as card success.
            // For example, cardsPd = null gives the card success message and the bank failure
            // message.
            val isCardsPdSuccess = errorMapping.cardsPd != true
            val successCardMessageRes = if (isCardsPdSuccess) {
                R.string.arg_dds_partial_success_card_success_message
            } else {
                R.string.arg_dds_partial_success_bank_success_message
            }
            // The failure message always names the side opposite the success message, so exactly
            // one side is reported as failed.
            val failureCardMessageRes = if (isCardsPdSuccess) {
                R.string.arg_dds_partial_success_bank_failure_message
            } else {
                R.string.arg_dds_partial_success_card_failure_message
            }

            // failureReason puts the user ID, the account ID when an account exists, and the
            // formatted error on separate lines; any null entry is dropped before joining.
            result.value = PayDistributionSuccessUiState(
                iconResId = R.drawable.arg_ic_big_icon_partial,
                linkItemName = linkItem.name,
                title = Resource(R.string.arg_dds_partial_success_success_title),
                message = null,
                partialError = PartialError(
                    successTitle = Resource(successCardMessageRes),
                    failureTitle = Resource(failureCardMessageRes),
                    failureReason = listOf(
                        "User ID: ${api.userId}",
                        account?.run { "Account ID: $accountId" },
                        ErrorMessageFormatter.formatErrorMessage(errorMapping, companyName, linkItem),
                    ).filterNotNull().joinToString("\n"),
                    isCardsPdSuccess = isCardsPdSuccess,
                ),
            )
        } else {
            // Any outcome that is not PartialPd, null included, is shown as a full success.
            result.value = PayDistributionSuccessUiState(
                iconResId = when (specificFlow) {
                    // REMOVE_PD gets the removed icon; every other flow gets the success icon.
                    PayDistributionEditType.REMOVE_PD -> R.drawable.arg_ic_big_icon_removed
                    else -> R.drawable.arg_ic_big_icon_success
                },
                linkItemName = linkItem.name,
                title = when (specificFlow) {
                    // The removal title uses companyName as its format argument, which
                    // onSelectedItemChanged fills with the session user name.
                    PayDistributionEditType.REMOVE_PD -> Resource(R.string.arg_dds_removed_deposit, listOf(companyName))
                    PayDistributionEditType.ENTIRE_ALLOCATION_CARDS -> Resource(R.string.arg_dds_entire_allocation_cards_success_title)
                    else -> Resource(R.string.arg_success_dds_success_title)
                },
                message = null,
                partialError = null,
            )
        }
    }

    /**
     * Koin's inject is lazy, so both are resolved on first access inside onSelectedItemChanged.
     */
    private val appState: AppState by inject()
    private val session: LinkSession by inject()

    /**
     * Rebuilds the state for the selected link item from the account, the pay distribution outcome
     * and the flow kept in the app state. No item, no state.
     */
    fun onSelectedItemChanged(item: DataPartnerAccount?) {
        if (item == null) return
        updateUiState(
            linkItem = item.dataPartner,
            companyName = session.userName,
            account = appState.account.value,
            actionResponse = appState.distributionConfig,
            errorMapping = appState.errorMappingValue,
            specificFlow = appState.distributionMode,
        )
    }

    /** A new link result may come with a reloaded account, so the state is rebuilt. */
    fun onResult(result: Any?) {
        // The passed result is ignored. The state is rebuilt from whatever item AppState holds
        // now, and nothing changes if none is selected.
        onSelectedItemChanged(appState.selectedItem.value)
    }
}
