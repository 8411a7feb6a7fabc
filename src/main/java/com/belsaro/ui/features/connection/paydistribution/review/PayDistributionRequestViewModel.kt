/*
 * Holds the inputs for the bank pay-distribution submission and turns them into a
 * DdsSubmitRequest. buildRequest drops allocations marked for removal and maps the rest to bank
 * allocations with a type and a value. Cards are left out. suggestedPayDistribution is lateinit,
 * so it must be assigned before buildRequest runs or reading it throws.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.data.network.responses.allocation
import com.belsaro.data.network.responses.amount
import com.belsaro.data.network.responses.isRemoval
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.DdsSubmitRequest.Update as DdsUpdate
import com.belsaro.data.network.responses.SuggestedPayDistribution
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.global.AppState

internal class PayDistributionRequestViewModel(
    val appState: AppState,
    val progressInterruptionBottomSheetState: ProgressInterruptionState
) : ViewModel() {
    lateinit var suggestedPayDistribution: SuggestedPayDistribution
    val loadingState = MutableLiveData<Any?>()
    /**
     * 90_000 milliseconds is 90 seconds.
     */
    var timeoutMillis: Long = 90_000
    var requestId: String = ""
    fun buildRequest() = with(appState) {
        val suggestedPayDistribution = suggestedPayDistribution

        // userTokenOrNull!! throws NullPointerException when no token is set. A null allocation
        // list yields allocations = null rather than an empty list.
        DdsSubmitRequest(
            DdsUpdate(
                ddsConfig = userTokenOrNull!!,
                allocations = suggestedPayDistribution.allocation?.allocations
                    ?.filter {
                        // Comparing with != true keeps items whose isRemoval is false or null.
                        it.removalDetails.isRemoval != true
                    }
                    ?.map {
                        // The type depends only on whether the distribution has an amount, so
                        // every submitted item gets the same type.
                        val modality = if (suggestedPayDistribution.amount != null) {
                            "amount"
                        } else "percent"
                        // Example: items with value "50", with isRemainder true, and with
                        // isRemoval true, under a distribution with an amount, give [(amount,
                        // "50"), (amount, "remainder")]. A null value is sent as an empty string.
                        val value =
                            if (it.valueDetails.isRemainder == true) "remainder" else it.valueDetails.value.orEmpty()
                        DdsSubmitRequest.BankAllocation(
                            id = it.id,
                            type = modality,
                            value = value
                        )
                    },
                // Only the bank allocations are submitted from here.
                cards = null
            )
        )
    }

    /** "amount" or "percent", reported with the screen's analytics. */
    var allocationType: String = ""

    /** Texts of the entire-allocation screen in the bank flow. */
    val uiState = MutableLiveData<EntireAllocUiState>()
}
