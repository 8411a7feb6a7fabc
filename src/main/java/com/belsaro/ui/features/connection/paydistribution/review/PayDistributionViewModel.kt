package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.data.network.LinkRepository
import com.belsaro.data.network.createLinkAction
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.responses.SuggestedPayDistribution
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.global.AppState
import org.koin.core.component.inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.LinkSession
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState

internal class PayDistributionViewModel(
    private val config: LinkSession,
    private val progressInterruptionState: ProgressInterruptionState,
) : ViewModel(), BelsaroComponent {
    /**
     * Holds no value until it is first set, so observers receive nothing before that.
     */
    val uiState =
        MutableLiveData<DetailsUiState>()

    private val api: LinkRepository by inject()
    private val appState: AppState by inject()

    /** The account's suggested distribution; set before [submit] runs. */
    lateinit var suggestedPayDistribution: SuggestedPayDistribution

    /** The card flow has no bank allocation, so it reports no allocation type. */
    var allocationType: String = "none"

    /**
     * Submits the suggested cards that are not removed, then publishes the account the server
     * returns. A 404 saying the partner system is unavailable surfaces as CardIssuerUnavailableError.
     */
    suspend fun submit() {
        val accountId = checkNotNull(appState.account.value).accountId
        val request = DdsSubmitRequest(
            DdsSubmitRequest.Update(
                ddsConfig = checkNotNull(appState.userTokenOrNull),
                allocations = null,
                cards = suggestedPayDistribution.suggestedCardAllocations?.allocations
                    ?.filter { !it.removalDetails.isRemoved }
                    ?.map { DdsSubmitRequest.Card(it.id) },
            )
        )
        val account = api.callApi(isRetryable = true) { api.createLinkAction(accountId, request) }
        appState.account.value = account
    }
}
